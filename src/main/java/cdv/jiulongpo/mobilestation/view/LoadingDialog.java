/*
 * Inflates dialog_loading once in the constructor and lets setTxt change its message.
 */
package cdv.jiulongpo.mobilestation.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.R;

/**
 * A small dialog with a spinner and a text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
	private final TextView mText;

	public LoadingDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_loading);
		// Looked up after setContentView, so the text view exists when setTxt is called.
		mText = findViewById(R.id.loading_text);
	}

	public void setTxt(String text) {
		mText.setText(text);
	}
}
