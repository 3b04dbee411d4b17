/*
 * Exercises the order list screen, which must show all fourteen server orders before open returns.
 * row(int) asks the adapter for a fresh or recycled row view, so each check rebuilds the view from
 * the adapter's current data. The tests also read the screen's fields isDeleteFlag,
 * selectedMerchantCount and CheckedStatus directly.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.ui.MineOrderDetailUI;
import cdv.jiulongpo.mobilestation.ui.MineOrderUI;

import java.util.Collections;

import org.junit.Test;

public class OrderListTest extends StubServerCase {

	private MineOrderUI ui;
	private ListView list;

	private void open() {
		logIn();
		ui = start(MineOrderUI.class, new Intent());
		list = (ListView) content(ui);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 14);
	}

	/**
	 * A null convertView makes a fresh view; this overloads the inherited server lookup row(array,
	 * field, value).
	 */
	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Drawables loaded from the same resource share a constant state, so comparing them tells
	 * whether the chosen image is the background.
	 */
	private boolean showsChosen(View row) {
		return row.findViewById(R.id.imgview_merchant_choose).getBackground().getConstantState()
				== ui.getDrawable(R.drawable.cart_select).getConstantState();
	}

	@Test
	public void listsTheOrdersWithTheButtonsOfTheirTag() {
		open();
		View first = row(0);
		assertEquals("待付款", text(first, R.id.order_statu));
		assertEquals("当前合计商品3件", text(first, R.id.textview_goods_number));
		assertEquals("商品总价￥:62.50元", text(first, R.id.textview_goods_price));
		for (int tag = 1; tag <= 14; tag++) {
			assertEquals("tag " + tag, buttonsOfTag(tag), shownButtons(row(tag - 1)));
		}
	}

	@Test
	public void aRowActionChangesTheOrderAndReloads() {
		open();
		// Position 1 holds the tag-2 order, whose row offers delete.
		row(1).findViewById(R.id.del_order).performClick();
		confirmDialog();
		await(() -> list.getAdapter().getCount() == 13);
		assertNull(row("orders", "order_sn", sn(2)));
		// The screen's delete flag is expected to be set after a successful delete.
		assertTrue(ui.isDeleteFlag);
	}

	@Test
	public void choosesOrdersAndOpensOne() {
		open();
		View first = row(0);
		first.findViewById(R.id.imgview_merchant_choose).performClick();
		assertEquals(1, ui.selectedMerchantCount);
		assertEquals(Collections.singletonList(sn(1)), ui.CheckedStatus);
		assertTrue(showsChosen(first));
		// a recycled row shows the selection of the order it now holds
		assertFalse(showsChosen(list.getAdapter().getView(1, first, list)));
		assertTrue(showsChosen(list.getAdapter().getView(0, first, list)));
		first.findViewById(R.id.imgview_merchant_choose).performClick();
		assertEquals(0, ui.selectedMerchantCount);
		assertTrue(ui.CheckedStatus.isEmpty());

		ListAdapter adapter = list.getAdapter();
		// Position 2 holds sn(3), so the detail screen must receive that serial.
		list.performItemClick(row(2), 2, adapter.getItemId(2));
		assertEquals(sn(3), nextStarted(ui, MineOrderDetailUI.class).getStringExtra(MineOrderDetailUI.ORDER_Id));
	}
}
