/*
 * Builds one image loader and one GbApi client when the app starts, and exposes them through
 * static fields. getLoginUser reads the stored user back, so screens use these without holding
 * their own copies.
 */
package cdv.jiulongpo.mobilestation;

import android.app.Application;
import android.text.TextUtils;

import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.User;
import cdv.jiulongpo.mobilestation.util.Preference;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import retrofit.RestAdapter;

public class MyApplication extends Application {
	public static BitmapUtils mbitmapUtils;
	public static GbApi gbApi;
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Lets the static getLoginUser reach preferences without a caller's Context; it stays null
		// until onCreate runs.
		instance = this;
		mbitmapUtils = new BitmapUtils(this);
		// Every GbApi path is resolved against the server_url string resource.
		gbApi = new RestAdapter.Builder().setEndpoint(getString(R.string.server_url)).build().create(GbApi.class);
	}

	/** The logged-in user, or null when nobody is logged in. */
	public static User getLoginUser() {
		String json = Preference.newInstance(instance).getString("key:user");
		// A null or empty stored value gives null. Otherwise the Gson JSON saved by the login
		// screen is parsed into a User.
		return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
	}
}
