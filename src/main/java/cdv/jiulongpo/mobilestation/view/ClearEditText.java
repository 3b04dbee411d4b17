/*
 * Adds one method, anim, that plays a short horizontal shake on the field.
 */
package cdv.jiulongpo.mobilestation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An EditText that can shake to show that its input is wanted.
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void anim() {
		TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
		// The cycle interpolator swings the 10-pixel shift back and forth five times over the 1000
		// ms, 200 ms per swing.
		shake.setInterpolator(new CycleInterpolator(5));
		shake.setDuration(1000);
		startAnimation(shake);
	}
}
