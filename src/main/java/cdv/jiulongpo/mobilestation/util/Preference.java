/*
 * Wraps a private SharedPreferences file named mobilestation. Reads give null when the key is
 * absent, and writes are applied asynchronously.
 */
package cdv.jiulongpo.mobilestation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the logged-in user under "key:user".
 */
public class Preference {
	private final SharedPreferences mPreferences;

	private Preference(Context context) {
		mPreferences = context.getSharedPreferences("mobilestation", Context.MODE_PRIVATE);
	}

	/**
	 * Each call makes a new wrapper, but all of them read and write the same preferences file.
	 */
	public static Preference newInstance(Context context) {
		return new Preference(context);
	}

	public String getString(String key) {
		return mPreferences.getString(key, null);
	}

	public void put(String key, String value) {
		mPreferences.edit().putString(key, value).apply();
	}

	/** Posted on the EventBus when what a screen shows has changed. */
	public static class ChangeEvent {
		public final String what;

		public ChangeEvent(String what) {
			this.what = what;
		}
	}
}
