/*
 * Stand-in for xUtils 2's BitmapUtils, which no registry here serves: only what the app calls.
 * display() fetches the image on a background thread and sets it on the view on the main thread;
 * an image that cannot be had leaves the view as it was.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
	private static final ExecutorService LOADER = Executors.newCachedThreadPool();
	private final Handler mMain = new Handler(Looper.getMainLooper());

	/**
	 * The context is ignored and nothing is cached, so every display call fetches its url again;
	 * xUtils' BitmapUtils keeps memory and disk caches.
	 */
	public BitmapUtils(Context context) {
	}

	public void display(final ImageView view, final String url) {
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						mMain.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					android.util.Log.w("BitmapUtils", "no image at " + url + ": " + e);
				}
			}
		});
	}
}
