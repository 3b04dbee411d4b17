/*
 * Builds the launcher through Robolectric's setup, polls with StubServerCase.await until its goods
 * list has an adapter, then paints the window's decor view into an ARGB bitmap and writes it as a
 * PNG. Unlike the StubServerCase subclasses it starts no ShopServer of its own; it only borrows
 * the static await.
 */
package cdv.jiulongpo.mobilestation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import cdv.jiulongpo.mobilestation.ui.StoreMainActivty;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, against the stub server already running on this
 * machine (see README), waits for the launcher's goods and writes the screen to
 * target/store-main.png. Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws IOException {
		StoreMainActivty ui = Robolectric.buildActivity(StoreMainActivty.class, new Intent()).setup().get();
		ListView goods = ui.findViewById(R.id.list);
		// If nothing answers, await fails with its timeout assertion after ten seconds.
		StubServerCase.await(() -> goods.getAdapter() != null);
		View root = ui.getWindow().getDecorView();
		// The bitmap takes the decor view's size after setup has laid it out; draw then paints the
		// whole window into it.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (OutputStream out = new FileOutputStream("target/store-main.png")) {
			// The quality of 100 has no effect for PNG, which is lossless.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
