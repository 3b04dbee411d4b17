/*
 * Debounces clicks with one shared timestamp.
 */
package cdv.jiulongpo.mobilestation.util;

public class Utils {
	private static long lastClickTime;

	/** True when a click comes within 500 ms of the last one that was let through. */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		// Only a click that is let through moves the timestamp: clicks at 0, 300 and 600 ms give
		// false, true, false.
		lastClickTime = time;
		return false;
	}
}
