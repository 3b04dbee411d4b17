/*
 * Covers MineProfileEditUI, whose TYPE, VALUE and TITLE extras choose the editor: 0 nickname, 1
 * gender, 2 date, 4 free text. Nickname and gender are saved on the server and in the logged-in
 * user before the screen closes, which is why those tests await. The text and date types only hand
 * the value back in the result intent and close at once.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.ui.MineProfileEditUI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends StubServerCase {

	/**
	 * Builds the three extras that every editor type reads.
	 */
	private static Intent edit(int type, String value, String title) {
		return new Intent().putExtra(MineProfileEditUI.TYPE, type).putExtra(MineProfileEditUI.VALUE, value)
				.putExtra(MineProfileEditUI.TITLE, title);
	}

	@Test
	public void savesTheNicknameAndRefusesAnEmptyOne() {
		logIn();
		MineProfileEditUI ui = start(MineProfileEditUI.class, edit(0, "张三", "昵称"));
		TextView name = ui.findViewById(R.id.edit);
		assertEquals("张三", name.getText().toString());
		name.setText("");
		click(ui, R.id.done);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		assertFalse(ui.isFinishing());

		name.setText("小张");
		click(ui, R.id.done);
		await(ui::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		assertEquals("小张", shadowOf(ui).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));
		// Checked both on the server's user row and in MyApplication's login user.
		assertEquals("小张", row("users", "uid", "1").get("name").getAsString());
		assertEquals("小张", MyApplication.getLoginUser().name);
	}

	@Test
	public void savesTheGender() {
		logIn();
		MineProfileEditUI ui = start(MineProfileEditUI.class, edit(1, "1", "性别"));
		assertEquals(View.VISIBLE, ui.findViewById(R.id.item_selected).getVisibility());
		// Choosing the second option moves the visible mark from item_selected to item_selected1
		// and makes the value 2.
		click(ui, R.id.ll_girl);
		assertEquals(View.VISIBLE, ui.findViewById(R.id.item_selected1).getVisibility());
		click(ui, R.id.done);
		await(ui::isFinishing);
		assertEquals("2", shadowOf(ui).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));
		assertEquals(2, row("users", "uid", "1").get("sex").getAsInt());
		assertEquals(2, MyApplication.getLoginUser().sex);
	}

	@Test
	public void handsBackATextOrADateAndLeavesTheGender() {
		logIn();
		MineProfileEditUI ui = start(MineProfileEditUI.class, edit(4, "旧签名", "签名"));
		((TextView) ui.findViewById(R.id.edit)).setText("新签名");
		click(ui, R.id.done);
		assertTrue(ui.isFinishing());
		assertEquals("新签名", shadowOf(ui).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));
		MineProfileEditUI date = start(MineProfileEditUI.class, edit(2, "", "生日"));
		((DatePicker) date.findViewById(R.id.date)).updateDate(1990, 4, 6);
		click(date, R.id.done);
		assertEquals("1990-05-06", shadowOf(date).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));
		// The gender is still 1 on the server and in the user, so these two edits touched nothing
		// else.
		assertEquals(1, row("users", "uid", "1").get("sex").getAsInt());
		assertEquals(1, MyApplication.getLoginUser().sex);
	}
}
