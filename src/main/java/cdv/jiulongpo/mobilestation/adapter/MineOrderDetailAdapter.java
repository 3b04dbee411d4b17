/*
 * Shows a detailed order's goods lines with MineOrderAdapterTwo's row layout and binding, taking
 * the list from the model's goods.
 */
package cdv.jiulongpo.mobilestation.adapter;

import android.content.Context;

import cdv.jiulongpo.mobilestation.data.MineOrderDetailedModel;

/**
 * The goods rows of the order that the detail screen shows.
 */
public class MineOrderDetailAdapter extends MineOrderAdapterTwo {

	public MineOrderDetailAdapter(Context context, MineOrderDetailedModel model) {
		super(context, null, model.goods);
	}
}
