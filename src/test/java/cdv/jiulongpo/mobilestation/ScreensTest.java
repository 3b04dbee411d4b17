/*
 * Covers login, refund, the web page and the launcher. Each test starts a screen with the extras
 * its caller would send, acts through its views, and checks the ShopServer state or
 * MyApplication's login user. The launcher test also follows the log-in detour, replaying the
 * login result by hand so the launcher goes on to open what was tapped.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.ui.AddConsigneeAddressUI;
import cdv.jiulongpo.mobilestation.ui.MemberLoginActivity;
import cdv.jiulongpo.mobilestation.ui.MineOrderUI;
import cdv.jiulongpo.mobilestation.ui.MineProfileEditUI;
import cdv.jiulongpo.mobilestation.ui.ProductDetailedUI;
import cdv.jiulongpo.mobilestation.ui.RefundUI;
import cdv.jiulongpo.mobilestation.ui.StoreMainActivty;
import cdv.jiulongpo.mobilestation.ui.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ScreensTest extends StubServerCase {

	@Test
	public void logsInOnlyWithTheRightPassword() {
		MemberLoginActivity ui = start(MemberLoginActivity.class, new Intent());
		((TextView) ui.findViewById(R.id.login_phone)).setText("13800138000");
		((TextView) ui.findViewById(R.id.login_password)).setText("654321");
		click(ui, R.id.login_submit);
		awaitToast("手机号或密码错误");
		// The wrong password leaves no login user, checked right after the refusal toast.
		assertNull(MyApplication.getLoginUser());
		((TextView) ui.findViewById(R.id.login_password)).setText("123456");
		click(ui, R.id.login_submit);
		await(ui::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		// The right password stores the server's user 1 as the login user.
		assertEquals(1, MyApplication.getLoginUser().getUid());
		assertEquals("张三", MyApplication.getLoginUser().name);
	}

	@Test
	public void requestsARefundWhereTheOrderAllowsIt() {
		logIn();
		// Order 1 has tag 1, for which the server refuses a refund, so the screen stays open.
		RefundUI refused = start(RefundUI.class, new Intent().putExtra("orlder_id", sn(1)).putExtra("msg", "确认退款"));
		click(refused, R.id.refund_submit);
		awaitToast("当前订单状态不能申请退款或退货");
		assertFalse(refused.isFinishing());

		RefundUI ui = start(RefundUI.class, new Intent().putExtra("orlder_id", sn(13)).putExtra("msg", "确认退款"));
		// The msg extra becomes the submit button's text.
		assertEquals("确认退款", text(ui, R.id.refund_submit));
		((TextView) ui.findViewById(R.id.refund_note)).setText("不想要了");
		click(ui, R.id.refund_submit);
		await(ui::isFinishing);
		// Tag 13 moves to 0006, and the typed note is stored with the order.
		assertEquals("0006", row("orders", "order_sn", sn(13)).get("order_tag").getAsString());
		assertEquals("不想要了", row("orders", "order_sn", sn(13)).get("refund_note").getAsString());
	}

	@Test
	public void loadsTheWebPage() {
		WebActivity ui = start(WebActivity.class, new Intent().putExtra("key:cntent_name", "支付宝")
				.putExtra("key:load_url", "http://127.0.0.1:8090/pay/page?order_sn=1"));
		assertEquals("支付宝", ui.getTitle());
		// content(ui) is the WebView itself, and Robolectric's shadow records the last URL passed
		// to loadUrl.
		assertEquals("http://127.0.0.1:8090/pay/page?order_sn=1", shadowOf((WebView) content(ui)).getLastLoadedUrl());
	}

	@Test
	public void theLauncherListsGoodsAndOpensScreensAfterLogin() {
		StoreMainActivty ui = start(StoreMainActivty.class, new Intent());
		ListView goods = ui.findViewById(R.id.list);
		await(() -> goods.getAdapter() != null);
		// The server has four goods; position 0 is product 101.
		assertEquals(4, goods.getAdapter().getCount());
		goods.performItemClick(null, 0, 0);
		assertEquals("101", nextStarted(ui, ProductDetailedUI.class).getStringExtra("productId"));

		// Without a login user, the orders entry starts the login screen for a result instead of
		// the order list.
		click(ui, R.id.my_orders);
		ShadowActivity.IntentForResult login = shadowOf(ui).getNextStartedActivityForResult();
		assertEquals(MemberLoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// Logging in before delivering RESULT_OK lets the launcher go on to MineOrderUI.
		logIn();
		shadowOf(ui).receiveResult(login.intent, Activity.RESULT_OK, null);
		nextStarted(ui, MineOrderUI.class);
		// Once logged in, the other entries open their screens directly.
		click(ui, R.id.add_address);
		nextStarted(ui, AddConsigneeAddressUI.class);
		click(ui, R.id.edit_name);
		Intent name = nextStarted(ui, MineProfileEditUI.class);
		// The name and gender entries pass the logged-in user's values to MineProfileEditUI as
		// types 0 and 1.
		assertEquals(0, name.getIntExtra(MineProfileEditUI.TYPE, -1));
		assertEquals("张三", name.getStringExtra(MineProfileEditUI.VALUE));
		click(ui, R.id.edit_gender);
		Intent gender = nextStarted(ui, MineProfileEditUI.class);
		assertEquals(1, gender.getIntExtra(MineProfileEditUI.TYPE, -1));
		assertEquals("1", gender.getStringExtra(MineProfileEditUI.VALUE));
	}
}
