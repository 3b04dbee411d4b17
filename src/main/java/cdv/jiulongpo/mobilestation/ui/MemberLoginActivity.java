/*
 * The button sends the typed phone and password. On status "1" the returned User is saved so
 * MyApplication.getLoginUser can read it back. Any other status shows the server's msg and leaves
 * the screen open for another try.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.AbsObject;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.User;

import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Logs in with phone and password, keeps the user under "key:user" and returns RESULT_OK.
 */
public class MemberLoginActivity extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_login);
		setTitle("登录");
		final EditText phone = findViewById(R.id.login_phone);
		final EditText password = findViewById(R.id.login_password);
		findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields are sent as typed, with no local check; empty text goes out as an
				// empty string.
				GbApi.getGbApi().login(phone.getText().toString(), password.getText().toString(),
						new Callback<AbsObject<User>>() {
							@Override
							public void success(AbsObject<User> result, Response response) {
								if (result.status.equals("1")) {
									// Saving comes before setResult and finish, so a caller that
									// checks the user in onActivityResult already finds it, since
									// apply updates the in-memory preferences at once.
									getPreference().put("key:user", new Gson().toJson(result.data));
									setResult(RESULT_OK);
									finish();
								} else {
									makeToast(result.msg);
								}
							}

							@Override
							public void failure(RetrofitError error) {
								makeToast("网络异常");
							}
						});
			}
		});
	}
}
