/*
 * Checks the order detail screen against the server's fourteen sample orders, which sn names by
 * tag. open logs in, starts the screen with a serial, and waits until the status text equals the
 * server's description for that tag, so every later assertion sees loaded data. act chains open, a
 * tap, an optional dialog confirmation and a wait for the screen to close; the tests then read the
 * changed order back from the server state.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.ui.MineOrderDetailUI;
import cdv.jiulongpo.mobilestation.ui.RefundUI;
import cdv.jiulongpo.mobilestation.ui.WebActivity;

import org.junit.Test;

public class OrderDetailTest extends StubServerCase {

	private MineOrderDetailUI open(int tag) {
		logIn();
		MineOrderDetailUI ui = start(MineOrderDetailUI.class, new Intent().putExtra(MineOrderDetailUI.ORDER_Id, sn(tag)));
		// The key is the tag padded to four digits, e.g. 1 gives "0001", the same form as the
		// order_tag values.
		String des = server.state().getAsJsonObject("tags").get(String.format("%04d", tag)).getAsString();
		await(() -> text(ui, R.id.textview_order_status).equals(des));
		return ui;
	}

	/** Taps the action, confirms it where a dialog asks, and waits for the screen to close. */
	private void act(int tag, int button, boolean dialog) {
		MineOrderDetailUI ui = open(tag);
		click(ui, button);
		if (dialog) {
			confirmDialog();
		}
		// Success closes the screen; a refusal leaves it open, and await then fails after ten
		// seconds.
		await(ui::isFinishing);
	}

	private String tagOf(int tag) {
		return row("orders", "order_sn", sn(tag)).get("order_tag").getAsString();
	}

	@Test
	public void showsTheOrderAndTheButtonsOfItsTag() {
		MineOrderDetailUI ui = open(1);
		assertEquals("张三", text(ui, R.id.mine_order_detailed_consignee));
		assertEquals("九龙坡区杨家坪正街1号", text(ui, R.id.mine_order_detailed_consignee_address));
		assertEquals(sn(1), text(ui, R.id.mine_order_detailed_order_code));
		assertEquals("￥:62.50", text(ui, R.id.mine_order_detailed_pay_total_price));
		assertEquals("快递公司：", text(ui, R.id.mine_order_express_company_tip));
		assertEquals(2, ((ListView) ui.findViewById(R.id.listview_goods)).getAdapter().getCount());
		// Opens a fresh screen for every tag from 1 to 14 and compares its visible action buttons,
		// in BUTTONS order, with that tag's row of TAG_BUTTONS.
		for (int tag = 1; tag <= 14; tag++) {
			assertEquals("tag " + tag, buttonsOfTag(tag), shownButtons(open(tag).getWindow().getDecorView()));
		}
	}

	@Test
	public void eachOfferedActionChangesTheOrder() {
		// Each action moves its order on: cancel takes tag 1 to 0002, delete removes the row, a
		// reminder counts up, and receipt takes tag 4 to 0005.
		act(1, R.id.cancel_order, true);
		assertEquals("0002", tagOf(1));
		act(2, R.id.del_order, true);
		assertNull(row("orders", "order_sn", sn(2)));
		act(3, R.id.remind_fahuo, true);
		assertEquals(1, row("orders", "order_sn", sn(3)).get("reminders").getAsInt());
		act(4, R.id.confirm_receive, true);
		assertEquals("0005", tagOf(4));
		// This action shows no dialog, so act must not try to confirm one.
		act(8, R.id.confirm_cancel_price, false);
		assertEquals("0009", tagOf(8));
		act(10, R.id.yituihuo, true);
		assertEquals("0011", tagOf(10));
	}

	@Test
	public void showsTheServersRefusal() {
		MineOrderDetailUI ui = open(1);
		// The order is changed on the server after the screen has loaded, so the screen still
		// offers cancel, but the server refuses it and its message shows as a toast.
		row("orders", "order_sn", sn(1)).addProperty("order_tag", "0002");
		click(ui, R.id.cancel_order);
		confirmDialog();
		awaitToast("当前订单状态不能执行该操作");
		assertFalse(ui.isFinishing());
	}

	@Test
	public void opensRefundAndThePayPage() {
		MineOrderDetailUI ui = open(13);
		click(ui, R.id.cancel_price);
		Intent refund = nextStarted(ui, RefundUI.class);
		assertEquals(sn(13), refund.getStringExtra("orlder_id"));
		assertEquals("确认退款", refund.getStringExtra("msg"));
		ui = open(4);
		click(ui, R.id.cancel_product);
		assertEquals("确认退货", nextStarted(ui, RefundUI.class).getStringExtra("msg"));

		MineOrderDetailUI unpaid = open(1);
		click(unpaid, R.id.pay_now);
		// The pay page is started asynchronously, so the test waits for it, while the refund
		// screens above were there right after their clicks.
		await(() -> shadowOf(unpaid).peekNextStartedActivity() != null);
		Intent pay = nextStarted(unpaid, WebActivity.class);
		assertEquals("http://127.0.0.1:8090/pay/page?order_sn=" + sn(1), pay.getStringExtra("key:load_url"));
		assertEquals("支付宝", pay.getStringExtra("key:cntent_name"));
	}
}
