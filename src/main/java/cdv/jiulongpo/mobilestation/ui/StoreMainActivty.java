/*
 * Loads the goods list into a ListView whose rows open ProductDetailedUI, and routes four buttons
 * to orders, a new address and the profile editor. A button pressed while no user is stored
 * records its id and starts MemberLoginActivity for a result. On RESULT_OK, onActivityResult
 * replays the same click, which then finds the user. mGoods is replaced by each loaded list, so
 * row positions index straight into it.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.ProductDetailModel;
import cdv.jiulongpo.mobilestation.data.User;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The launcher: the goods for sale, and the way to my orders, a new address and the profile.
 * What needs a user goes through MemberLoginActivity first when nobody is logged in.
 */
public class StoreMainActivty extends AbsActionUI implements View.OnClickListener {
	/**
	 * Request code that marks the login result in onActivityResult.
	 */
	private static final int FROM_LOGIN = 1;
	private ListView mGoodsList;
	private List<ProductDetailModel.goods> mGoods = new ArrayList<ProductDetailModel.goods>();
	/** The button that waits for the login to finish. */
	private int mPendingId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_main);
		mGoodsList = findViewById(R.id.list);
		mGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(StoreMainActivty.this, ProductDetailedUI.class);
				// The product is named by its contentid, passed under "productId".
				it.putExtra("productId", mGoods.get(position).contentid);
				startActivity(it);
			}
		});
		// All four buttons share onClick, which tells them apart by view id.
		for (int id : new int[] {R.id.my_orders, R.id.add_address, R.id.edit_name, R.id.edit_gender}) {
			findViewById(id).setOnClickListener(this);
		}
		GbApi.getGbApi().goodsList(new Callback<Abs<ProductDetailModel.goods>>() {
			@Override
			public void success(Abs<ProductDetailModel.goods> abs, Response response) {
				if (!abs.status.equals("1")) {
					makeToast(abs.msg);
					return;
				}
				mGoods = abs.data;
				List<String> lines = new ArrayList<String>();
				for (ProductDetailModel.goods item : mGoods) {
					lines.add(item.goods_name + "  ￥" + item.shop_price);
				}
				mGoodsList.setAdapter(new ArrayAdapter<String>(StoreMainActivty.this,
						android.R.layout.simple_list_item_1, lines));
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}

	@Override
	public void onClick(View v) {
		User user = getLoginUser();
		if (user == null) {
			// Only the id is kept; after login the view is found again by it.
			mPendingId = v.getId();
			startActivityForResult(new Intent(this, MemberLoginActivity.class), FROM_LOGIN);
			return;
		}
		Intent it;
		switch (v.getId()) {
			case R.id.my_orders:
				it = new Intent(this, MineOrderUI.class);
				break;
			case R.id.add_address:
				it = new Intent(this, AddConsigneeAddressUI.class);
				break;
			case R.id.edit_name:
				it = new Intent(this, MineProfileEditUI.class);
				// TYPE 0 edits the name, with the current name as the starting value.
				it.putExtra(MineProfileEditUI.TYPE, 0);
				it.putExtra(MineProfileEditUI.VALUE, user.name);
				it.putExtra(MineProfileEditUI.TITLE, "昵称");
				break;
			// default handles edit_gender, the fourth button: TYPE 1 with the sex code as text,
			// for example "2".
			default:
				it = new Intent(this, MineProfileEditUI.class);
				it.putExtra(MineProfileEditUI.TYPE, 1);
				it.putExtra(MineProfileEditUI.VALUE, String.valueOf(user.sex));
				it.putExtra(MineProfileEditUI.TITLE, "性别");
				break;
		}
		startActivity(it);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed login leaves resultCode other than RESULT_OK, so nothing is
		// replayed.
		if (requestCode == FROM_LOGIN && resultCode == RESULT_OK) {
			onClick(findViewById(mPendingId));
		}
	}
}
