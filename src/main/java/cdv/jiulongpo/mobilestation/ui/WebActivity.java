/*
 * Sets the title from one extra, attaches a WebView as the whole screen, and loads the url from
 * the other extra.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of "key:load_url" under the title "key:cntent_name".
 */
public class WebActivity extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("key:cntent_name"));
		WebView web = new WebView(this);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to another app.
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("key:load_url"));
	}
}
