/*
 * Tests the product detail screen: what it shows for a server product, the quantity popup behind
 * add-to-cart and buy-now, and the hand-off to the cart and ConfirmOrderUI. Popups are found as
 * the application's latest PopupWindow, so popup must run right after the tap that opens one.
 * Results are checked on the ShopServer state, e.g. the cart row's count or the fifteenth order
 * placed.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cdv.jiulongpo.mobilestation.data.Merchandise;
import cdv.jiulongpo.mobilestation.data.Merchant;
import cdv.jiulongpo.mobilestation.ui.ConfirmOrderUI;
import cdv.jiulongpo.mobilestation.ui.MemberLoginActivity;
import cdv.jiulongpo.mobilestation.ui.ProductDetailedUI;
import cdv.jiulongpo.mobilestation.ui.ShopCartUI;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProductTest extends StubServerCase {

	/**
	 * Waits for a non-empty name because the screen is built before the product request returns.
	 */
	private static ProductDetailedUI open(String productId) {
		ProductDetailedUI ui = start(ProductDetailedUI.class, new Intent().putExtra("productId", productId));
		await(() -> text(ui, R.id.product_name).length() > 0);
		return ui;
	}

	/** Taps add to cart, which lets one tap through each 500 ms. */
	private static void addToCart(Activity ui) throws InterruptedException {
		// Sleeping first puts this tap outside the window of any tap just before it.
		Thread.sleep(500);
		click(ui, R.id.impor_car);
	}

	/** Opens the quantity popup with the button, adds to its count, and returns its view. */
	private static View popup(Activity ui, int button, int plus) throws InterruptedException {
		if (button == R.id.impor_car) {
			addToCart(ui);
		} else {
			click(ui, button);
		}
		// This is the latest PopupWindow of the whole application, so if the tap opened none, an
		// older popup could be returned.
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View view = window.getContentView();
		// Each plus tap raises the count by one from its start of 1, e.g. 2 taps give the 3
		// asserted in the cart test and 1 tap gives the 2 bought in the buy-now test.
		for (int i = 0; i < plus; i++) {
			view.findViewById(R.id.product_plus).performClick();
		}
		return view;
	}

	@Test
	public void showsTheProductAndLoadsATappedRecommendation() {
		ProductDetailedUI ui = open("101");
		assertEquals("重庆牛油火锅底料", text(ui, R.id.product_name));
		assertEquals("￥25.00", text(ui, R.id.product_price));
		assertEquals("￥30.00", text(ui, R.id.product_price_old));
		assertEquals("产地：重庆\n净含量：400克\n", text(ui, R.id.property));
		// The counter reads current page over image count, 1/3 for three images.
		assertEquals("1/3", text(ui, R.id.pager_size));
		GridView shop = ui.findViewById(R.id.shop);
		assertEquals(2, shop.getAdapter().getCount());
		View first = shop.getAdapter().getView(0, null, shop);
		assertEquals("重庆小面调料", text(first, R.id.shop_name));
		assertEquals("￥12.50", text(first, R.id.shop_price));

		// Tapping a recommendation reloads this same screen with the other product; no new screen
		// is started.
		shop.performItemClick(first, 0, 0);
		await(() -> text(ui, R.id.product_name).equals("重庆小面调料"));
		assertEquals("1/2", text(ui, R.id.pager_size));
		assertEquals(View.VISIBLE, ui.findViewById(R.id.buy_product).getVisibility());

		// a recommendation without images empties the pager and its counter
		row("goods", "contentid", "101").add("images", new JsonArray());
		shop.performItemClick(shop.getAdapter().getView(0, first, shop), 0, 0);
		await(() -> text(ui, R.id.product_name).equals("重庆牛油火锅底料"));
		// Idles once more so the pager's children are updated after the name has appeared.
		idle();
		assertEquals(0, ((ViewPager) ui.findViewById(R.id.view_pager)).getChildCount());
		assertEquals("", text(ui, R.id.pager_size));
	}

	@Test
	public void hidesBuyingForAProductNotForSaleAndToastsAnUnknownOne() {
		ProductDetailedUI ui = open("104");
		assertEquals(View.GONE, ui.findViewById(R.id.buy_product).getVisibility());
		assertEquals(View.GONE, ui.findViewById(R.id.impor_car).getVisibility());
		// The id 999 is absent from the server data, so only a toast is expected.
		start(ProductDetailedUI.class, new Intent().putExtra("productId", "999"));
		awaitToast("商品不存在");
	}

	@Test
	public void addsTheChosenQuantityToTheCartThatListsIt() throws InterruptedException {
		logIn();
		ProductDetailedUI ui = open("101");
		View view = popup(ui, R.id.impor_car, 2);
		assertEquals("3", text(view, R.id.product_count));
		view.findViewById(R.id.btn_submit).performClick();
		awaitToast("添加成功，商品在购物车等您");
		assertEquals(3, row("cart", "contentid", "101").get("count").getAsInt());

		click(ui, R.id.iv_car);
		// The intent the tap started is used to start the cart screen for real; its content view
		// is the list.
		ListView cart = (ListView) content(start(ShopCartUI.class, nextStarted(ui, ShopCartUI.class)));
		await(() -> cart.getAdapter() != null);
		assertEquals(2, cart.getAdapter().getCount());
		// The cart's second item is this product, formatted as name, price and x-count.
		assertEquals("重庆牛油火锅底料  ￥25.00 x3", cart.getAdapter().getItem(1));
	}

	@Test
	public void asksToLogInBeforeAddingToTheCart() throws InterruptedException {
		ProductDetailedUI ui = open("101");
		addToCart(ui);
		nextStarted(ui, MemberLoginActivity.class);
	}

	@Test
	public void buysNowThroughConfirmOrderAndClosesWhenPlaced() throws InterruptedException {
		logIn();
		ProductDetailedUI ui = open("101");
		popup(ui, R.id.buy_product, 1).findViewById(R.id.btn_submit).performClick();
		Intent confirm = nextStarted(ui, ConfirmOrderUI.class);
		@SuppressWarnings("unchecked")
		List<Merchant> merchants = (List<Merchant>) confirm.getSerializableExtra("merchantList");
		assertEquals(1, new Gson().toJsonTree(merchants.get(0)).getAsJsonObject().get("id").getAsInt());
		Merchandise line = merchants.get(0).getMerchandises().get(0);
		assertEquals(101, line.getId());
		// The number is a string; one plus tap from 1 gives 2.
		assertEquals("2", line.getNumber());

		ConfirmOrderUI order = start(ConfirmOrderUI.class, confirm);
		// Two at ￥25.00 give the total of 50.00.
		assertEquals("合计：￥50.00", text(order, R.id.order_total));
		click(order, R.id.submit_order);
		await(order::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
		// Fourteen orders exist before, so the placed one is the fifteenth, at index 14, with tag
		// 0001.
		assertEquals(15, server.state().getAsJsonArray("orders").size());
		JsonObject placed = server.state().getAsJsonArray("orders").get(14).getAsJsonObject();
		assertEquals("0001", placed.get("order_tag").getAsString());
		JsonObject placedLine = placed.getAsJsonArray("lines").get(0).getAsJsonObject();
		assertEquals("101", placedLine.get("contentid").getAsString());
		assertEquals(2, placedLine.get("number").getAsInt());

		// Sends RESULT_OK from ConfirmOrderUI back to the detail screen, which is expected to
		// close.
		shadowOf(ui).receiveResult(new Intent(ui, ConfirmOrderUI.class), Activity.RESULT_OK, null);
		assertTrue(ui.isFinishing());
	}
}
