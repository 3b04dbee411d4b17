/*
 * Base class for the screen tests: before each test it loads a ShopServer from
 * stubs/shop-data.json on port 8090 and stops it afterwards, so server state changed by one test
 * is gone for the next. Its static helpers work with Robolectric's paused main looper: click and
 * confirmDialog idle it after acting, while await sleeps and idles in a loop so network callbacks
 * land. logIn writes a user straight into Preference, skipping the login screen; row and sn find
 * orders and other rows in the server's JSON state.
 */
package cdv.jiulongpo.mobilestation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdv.jiulongpo.mobilestation.util.Preference;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ShopServer;

/**
 * Each test runs against a fresh stub shop server on the port server_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerCase {
	/** The order action buttons, and those each tag shows in the list and the detail alike. */
	protected static final int[] BUTTONS = {R.id.pay_now, R.id.cancel_order, R.id.cancel_product, R.id.cancel_price,
			R.id.delay_receive, R.id.confirm_receive, R.id.confirm_cancel_price, R.id.del_order, R.id.remind_fahuo,
			R.id.yituihuo};
	/**
	 * Row tag-1 lists the buttons of that tag in BUTTONS order, so they compare equal with
	 * shownButtons, e.g. tag 4 gives cancel_product then confirm_receive; empty rows are tags with
	 * no action.
	 */
	protected static final int[][] TAG_BUTTONS = {{R.id.pay_now, R.id.cancel_order}, {R.id.del_order},
			{R.id.remind_fahuo}, {R.id.cancel_product, R.id.confirm_receive}, {R.id.del_order}, {}, {},
			{R.id.confirm_cancel_price}, {R.id.del_order}, {R.id.yituihuo}, {}, {}, {R.id.cancel_price},
			{R.id.cancel_price}};

	/**
	 * Replaced by startServer before every test.
	 */
	protected ShopServer server;

	@Before
	public void startServer() throws IOException {
		server = new ShopServer(Paths.get("stubs/shop-data.json"));
		server.start(8090);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Idles the main looper, where Retrofit's callbacks arrive, until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		// A ten-second deadline, checked before each 20 ms sleep.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Turning the interrupt into an AssertionError fails the test instead of looping
				// on.
				throw new AssertionError(e);
			}
			// Idling after the sleep runs whatever callbacks background threads posted in the
			// meantime.
			idle();
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void logIn() {
		// Stores the user the server knows as uid 1 under key:user as a JSON string, so screens
		// see a logged-in user without a request.
		Preference.newInstance(RuntimeEnvironment.getApplication()).put("key:user", "{\"uid\":1,\"name\":\"张三\",\"sex\":1}");
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idles so that handlers posted by the click have run before the caller asserts.
		idle();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The view a screen set as its content. */
	protected static View content(Activity activity) {
		// android.R.id.content is the frame that holds the setContentView view, so child 0 is that
		// view.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected static void confirmDialog() {
		// Only the latest dialog is taken, so call this right after the tap that shows one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	protected static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static Intent nextStarted(Activity activity, Class<?> screen) {
		// Consumes the intent, so the next call sees the following one; if nothing was started,
		// next is null and this throws.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The ids of the action buttons that show under this view. */
	protected static List<Integer> shownButtons(View root) {
		List<Integer> shown = new ArrayList<>();
		for (int id : BUTTONS) {
			// A button under a hidden bottom_layout counts as not shown, so a hidden bar gives an
			// empty list.
			if (root.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE
					&& root.findViewById(id).getVisibility() == View.VISIBLE) {
				shown.add(id);
			}
		}
		return shown;
	}

	protected static List<Integer> buttonsOfTag(int tag) {
		List<Integer> ids = new ArrayList<>();
		// Tags start at 1, so tag 1 reads row 0; a tag above 14 throws.
		for (int id : TAG_BUTTONS[tag - 1]) {
			ids.add(id);
		}
		return ids;
	}

	/** The server's row of this array whose field has this value, or null. */
	protected JsonObject row(String array, String field, String value) {
		for (JsonElement e : server.state().getAsJsonArray(array)) {
			JsonObject o = e.getAsJsonObject();
			// Every row of the array must have the field; otherwise get returns null and this
			// throws.
			if (o.get(field).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	protected static String sn(int tag) {
		// The tag as two digits after a fixed prefix, e.g. sn(3) ends in 03; a tag above 99 would
		// make the serial longer.
		return String.format("2026080100%02d", tag);
	}
}
