/*
 * Checks a phone number against one mobile or fixed-line pattern.
 */
package cdv.jiulongpo.mobilestation.util;

import java.util.regex.Pattern;

public class Regex {
	/** A mobile number (11 digits from 13x to 19x) or a fixed line with its area code, such as 023-68888888. */
	private static final Pattern TEL_PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");

	public static boolean isValidTelPhone(String tel) {
		// matches() needs the whole string to fit: 13812345678 and 023-68888888 pass, a 12-digit
		// mobile number fails, and null gives false.
		return tel != null && TEL_PHONE.matcher(tel).matches();
	}
}
