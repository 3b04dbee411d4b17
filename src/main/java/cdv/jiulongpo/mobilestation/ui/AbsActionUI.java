/*
 * Base activity for the app's screens. It gives each one a toast helper, access to the stored
 * user, a Preference made on first use, and view sizing scaled to the screen width.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cdv.jiulongpo.mobilestation.MyApplication;
import cdv.jiulongpo.mobilestation.data.User;
import cdv.jiulongpo.mobilestation.util.Preference;

/**
 * The screens' base: the action bar holds the title.
 */
public abstract class AbsActionUI extends Activity {
	private Preference mPreference;

	public void makeToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public User getLoginUser() {
		return MyApplication.getLoginUser();
	}

	public Preference getPreference() {
		// Created on first use and kept, so later calls reuse the same wrapper.
		if (mPreference == null) {
			mPreference = Preference.newInstance(this);
		}
		return mPreference;
	}

	/** Sets a view's size given in pixels of the 1080-wide design, scaled to this screen; -1 fills the parent. */
	public void setViewWH(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Both sides scale by the width ratio, so the design's aspect ratio holds: 540 on a
		// 720-pixel-wide screen gives 540 * 720 / 1080 = 360. Negative values such as -1 and -2
		// pass through unchanged. The view must already have layout params.
		params.width = width < 0 ? width : width * getScreenWidth() / 1080;
		params.height = height < 0 ? height : height * getScreenWidth() / 1080;
		view.setLayoutParams(params);
	}

	/** Shows or hides the action bar, for screens that draw a bar of their own. */
	public void setActionViewVisibility(int visibility) {
		ActionBar bar = getActionBar();
		// getActionBar gives null when the window has no action bar, and then there is nothing to
		// show or hide.
		if (bar == null) {
			return;
		}
		if (visibility == View.VISIBLE) {
			bar.show();
		} else {
			bar.hide();
		}
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
}
