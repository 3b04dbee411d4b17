/*
 * Order screen built on a plain ListView. The order list is fetched on every resume; the adapter
 * is made from the first reply and refreshed by later ones. A row click opens MineOrderDetailUI
 * with that order's serial.
 */
package cdv.jiulongpo.mobilestation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.adapter.MineOrderAdapterOne;
import cdv.jiulongpo.mobilestation.api.Abs;
import cdv.jiulongpo.mobilestation.api.GbApi;
import cdv.jiulongpo.mobilestation.data.MineOrderResult;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * My orders: one row an order, with the actions of its tag; a row opens the order's detail.
 */
public class MineOrderUI extends AbsActionUI {
	/** Set by the adapter when an order was deleted. */
	public boolean isDeleteFlag;
	/** How many orders are chosen, and their serials. */
	public int selectedMerchantCount;
	public List<String> CheckedStatus = new ArrayList<String>();
	private ListView mList;
	private MineOrderAdapterOne mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的订单");
		mList = new ListView(this);
		setContentView(mList);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(MineOrderUI.this, MineOrderDetailUI.class);
				// The adapter's item at the clicked position is a MineOrderResult; only its
				// order_sn is passed on.
				it.putExtra(MineOrderDetailUI.ORDER_Id, ((MineOrderResult) mAdapter.getItem(position)).getOrder_sn());
				startActivity(it);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching in onResume shows the server's current list each time the screen comes back
		// from another one.
		loadOrders();
	}

	public void loadOrders() {
		GbApi.getGbApi().orderList(getLoginUser().getUid(), new Callback<Abs<MineOrderResult>>() {
			@Override
			public void success(Abs<MineOrderResult> abs, Response response) {
				// A status other than "1" keeps whatever list is shown and only toasts msg.
				if (!abs.status.equals("1")) {
					makeToast(abs.msg);
				} else if (mAdapter == null) {
					mAdapter = new MineOrderAdapterOne(MineOrderUI.this, abs.data);
					mList.setAdapter(mAdapter);
				} else {
					mAdapter.refresh(abs.data);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}
}
