/*
 * The extras give the order serial and a label used as both title and button text. The button
 * posts the typed note to the refund call, and the screen closes once the server answers status
 * "1".
 */
package cdv.jiulongpo.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the server to refund, or take back, the order of "orlder_id"; "msg" names which.
 */
public class RefundUI extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);
		final String orderSn = getIntent().getStringExtra("orlder_id");
		String msg = getIntent().getStringExtra("msg");
		setTitle(msg);
		final EditText note = findViewById(R.id.refund_note);
		Button submit = findViewById(R.id.refund_submit);
		submit.setText(msg);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A logged-in user is expected. The note is sent as typed and may be empty.
				GbApi.getGbApi().refund(getLoginUser().getUid(), orderSn, note.getText().toString(), new Callback<Abs>() {
					@Override
					public void success(Abs abs, Response response) {
						if (abs.status.equals("1")) {
							makeToast("申请已提交");
							// Closes without setting a result, so a caller waiting for a result
							// receives RESULT_CANCELED.
							finish();
						} else {
							makeToast(abs.msg);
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
