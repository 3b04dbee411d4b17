/*
 * A single cartList request fills a plain ListView with one text line per goods line: name, paid
 * price and count.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.Merchandise;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The lines of the user's cart.
 */
public class ShopCartUI extends AbsActionUI {
	private ListView mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("购物车");
		mList = new ListView(this);
		setContentView(mList);
		// Runs once per creation, so the list is not reloaded on resume. A logged-in user is
		// expected.
		GbApi.getGbApi().cartList(getLoginUser().getUid(), new Callback<Abs<Merchandise>>() {
			@Override
			public void success(Abs<Merchandise> abs, Response response) {
				// A refusal toasts msg and leaves the list empty.
				if (!abs.status.equals("1")) {
					makeToast(abs.msg);
					return;
				}
				List<String> lines = new ArrayList<String>();
				for (Merchandise item : abs.data) {
					lines.add(item.getName() + "  ￥" + item.getPaidPrice() + " x" + item.getNumber());
				}
				mList.setAdapter(new ArrayAdapter<String>(ShopCartUI.this, android.R.layout.simple_list_item_1, lines));
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}
}
