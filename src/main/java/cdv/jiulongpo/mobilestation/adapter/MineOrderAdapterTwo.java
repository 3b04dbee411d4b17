/*
 * Binds each goods line of an order into the listitem_mine_order_two row, writing the server's
 * strings with a prefix on price and count.
 */
package cdv.jiulongpo.mobilestation.adapter;

import android.content.Context;

import cdv.jiulongpo.mobilestation.R;
import cdv.jiulongpo.mobilestation.data.MineOrderResult;
import cdv.jiulongpo.mobilestation.util.Holder;

import java.util.List;

/**
 * The goods rows of one order: name, price and number.
 */
public class MineOrderAdapterTwo extends AbsAdapter<MineOrderResult.Goods> {

	public MineOrderAdapterTwo(Context context, MineOrderResult order, List<MineOrderResult.Goods> goods) {
		super(context, goods);
	}

	@Override
	public int newView(int position) {
		return R.layout.listitem_mine_order_two;
	}

	@Override
	public void bindView(Holder holder, MineOrderResult.Goods item) {
		// Values are shown unformatted, as sent: goods_price "12.5" and goods_number "2" appear as
		// ￥12.5 and x2.
		holder.setText(R.id.textview_goods_name, item.goods_name);
		holder.setText(R.id.textview_goods_price, "￥" + item.goods_price);
		holder.setText(R.id.textview_goods_number, "x" + item.goods_number);
	}
}
