/*
 * Drives the address-entry screen through Robolectric against the ShopServer that StubServerCase
 * starts for each test, then checks the server's stored rows as well as the screen. Tests fill the
 * four text fields with fill, tap with click (which idles the main looper), and use await where a
 * save goes over the network and closes the screen later. The last test chains three screens by
 * hand: the intent the address screen starts for a result is replayed into MineProfileEditUI, and
 * that screen's result intent is fed back with receiveResult.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.data.Address;
import cdv.jiulongpo.mobilestation.ui.AddConsigneeAddressUI;
import cdv.jiulongpo.mobilestation.ui.MineProfileEditUI;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends StubServerCase {

	/**
	 * Sets all four fields on every call, so each call replaces every value the previous one left;
	 * the validation test relies on this to vary one field at a time.
	 */
	private static void fill(Activity ui, String name, String phone, String area, String street) {
		((TextView) ui.findViewById(R.id.edit_name)).setText(name);
		((TextView) ui.findViewById(R.id.edit_phone)).setText(phone);
		((TextView) ui.findViewById(R.id.edit_area)).setText(area);
		((TextView) ui.findViewById(R.id.edit_street)).setText(street);
	}

	@Test
	public void addsAValidAddressRightAfterOpening() {
		logIn();
		AddConsigneeAddressUI ui = start(AddConsigneeAddressUI.class, new Intent());
		fill(ui, "李四", "023-68881234", "渝中区", "解放碑1号");
		click(ui, R.id.confirm_add_consignee);
		// The save closes the screen only after the server answers, so the looper must be idled
		// until then instead of asserting right after the click.
		await(ui::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		// Looks the new row up by name in the server state; a null here makes the next lines
		// throw, which fails the test.
		JsonObject added = row("addresses", "name", "李四");
		assertEquals("023-68881234", added.get("tel").getAsString());
		assertEquals("渝中区", added.get("area").getAsString());
		assertEquals("解放碑1号", added.get("street").getAsString());
	}

	@Test
	public void refusesAMissingNameOrPhoneAndABadPhone() {
		logIn();
		AddConsigneeAddressUI ui = start(AddConsigneeAddressUI.class, new Intent());
		fill(ui, "", "13912345678", "渝中区", "解放碑1号");
		click(ui, R.id.confirm_add_consignee);
		assertEquals("姓名不能为空哦！", ShadowToast.getTextOfLatestToast());
		fill(ui, "李四", "", "渝中区", "解放碑1号");
		click(ui, R.id.confirm_add_consignee);
		assertEquals("电话不能为空哦！", ShadowToast.getTextOfLatestToast());
		// After the empty-phone refusal, the phone field is expected to hold focus.
		assertTrue(ui.findViewById(R.id.edit_phone).hasFocus());
		fill(ui, "李四", "12345", "渝中区", "解放碑1号");
		click(ui, R.id.confirm_add_consignee);
		assertEquals("请输入有效的电话号码！", ShadowToast.getTextOfLatestToast());
		assertFalse(ui.isFinishing());
		// Only the one row that already existed, the one with id 1 that the edit test reads, so
		// none of the three refused attempts reached the server.
		assertEquals(1, server.state().getAsJsonArray("addresses").size());
	}

	@Test
	public void editsAnAddressOnlyWhenChanged() {
		logIn();
		// Builds the Address from the server's own row, so the form starts equal to the stored
		// data and the first update has nothing to change.
		Address item = new Gson().fromJson(row("addresses", "id", "1"), Address.class);
		AddConsigneeAddressUI ui = start(AddConsigneeAddressUI.class, new Intent().putExtra("item", item));
		click(ui, R.id.confirm_update_consignee);
		assertEquals("信息没有任何修改", ShadowToast.getTextOfLatestToast());
		((TextView) ui.findViewById(R.id.edit_street)).setText("杨家坪正街2号");
		click(ui, R.id.confirm_update_consignee);
		await(ui::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		assertEquals("杨家坪正街2号", row("addresses", "id", "1").get("street").getAsString());
	}

	@Test
	public void picksTheAreaFromTheListOrTyped() {
		AddConsigneeAddressUI ui = start(AddConsigneeAddressUI.class, new Intent());
		// Tapping the area field starts MineProfileEditUI for a result with TYPE 3; Robolectric
		// does not launch it, so the test starts that screen itself with the same intent.
		click(ui, R.id.edit_area);
		ShadowActivity.IntentForResult pick = shadowOf(ui).getNextStartedActivityForResult();
		assertEquals(3, pick.intent.getIntExtra(MineProfileEditUI.TYPE, 0));

		MineProfileEditUI list = start(MineProfileEditUI.class, pick.intent);
		ListView districts = list.findViewById(R.id.list);
		// Position 4 of the district list is expected to hand back the value asserted below and
		// close the picker.
		districts.performItemClick(null, 4, 4);
		assertTrue(list.isFinishing());
		assertEquals("九龙坡区", shadowOf(list).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));

		// A second instance with the same intent covers the typed path: an empty entry is refused
		// and the screen stays open.
		MineProfileEditUI typed = start(MineProfileEditUI.class, pick.intent);
		click(typed, R.id.address_done);
		assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
		assertFalse(typed.isFinishing());
		((TextView) typed.findViewById(R.id.address_edit)).setText("观音岩");
		click(typed, R.id.address_done);
		Intent back = shadowOf(typed).getResultIntent();
		assertEquals("观音岩", back.getStringExtra(MineProfileEditUI.VALUE));

		// Delivers the typed result to the first screen as if the picker had returned it, which
		// should write the value into the area field.
		shadowOf(ui).receiveResult(pick.intent, Activity.RESULT_OK, back);
		assertEquals("观音岩", ((TextView) ui.findViewById(R.id.edit_area)).getText().toString());
	}
}
