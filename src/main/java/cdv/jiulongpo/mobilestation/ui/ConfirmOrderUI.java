/*
 * Flattens every merchant's goods into one display line each, and into two index-aligned lists,
 * ids and numbers. The submit button sends both lists in one submitOrder call, and the total is
 * summed in the same pass.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.Merchandise;
import cdv.jiulongpo.mobilestation.data.Merchant;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the lines of "merchantList" with their total and places the order at the user's default
 * address; RESULT_OK tells the caller that it is placed.
 */
public class ConfirmOrderUI extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		setTitle("确认订单");
		@SuppressWarnings("unchecked")
		List<Merchant> merchants = (List<Merchant>) getIntent().getSerializableExtra("merchantList");
		List<String> lines = new ArrayList<String>();
		final List<Integer> ids = new ArrayList<Integer>();
		final List<String> numbers = new ArrayList<String>();
		double total = 0;
		for (Merchant merchant : merchants) {
			for (Merchandise item : merchant.getMerchandises()) {
				lines.add(merchant.getName() + "  " + item.getName() + "  ￥" + item.getPaidPrice() + " x" + item.getNumber());
				ids.add(item.getId());
				numbers.add(item.getNumber());
				// Each line adds price times count: "12.50" and "3" add 37.5, shown as 37.50. A
				// price that is not a number, or a count that is not an integer, throws
				// NumberFormatException.
				total += Double.parseDouble(item.getPaidPrice()) * Integer.parseInt(item.getNumber());
			}
		}
		((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, lines));
		((TextView) findViewById(R.id.order_total)).setText(String.format("合计：￥%.2f", total));
		findViewById(R.id.submit_order).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ids and numbers go out as repeated form fields, so the i-th id pairs with the
				// i-th count. getUid is called on the user directly, so a logged-in user is
				// expected.
				GbApi.getGbApi().submitOrder(getLoginUser().getUid(), ids, numbers, new Callback<Abs<String>>() {
					@Override
					public void success(Abs<String> abs, Response response) {
						if (abs.status.equals("1")) {
							makeToast("下单成功");
							// setResult must come before finish for the caller to receive
							// RESULT_OK.
							setResult(RESULT_OK);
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
