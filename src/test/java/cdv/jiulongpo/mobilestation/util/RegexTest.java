/*
 * Checks Regex.isValidTelPhone: eleven-digit numbers starting 13 pass, and so do fixed-line
 * numbers with or without a dash after the area code. A 12 prefix, ten or twelve digits, and a
 * bare local number fail.
 */
package cdv.jiulongpo.mobilestation.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexTest {

	@Test
	public void takesMobileAndFixedLineNumbersOnly() {
		assertTrue(Regex.isValidTelPhone("13912345678"));
		assertTrue(Regex.isValidTelPhone("023-68881234"));
		assertTrue(Regex.isValidTelPhone("02368881234"));
		assertFalse(Regex.isValidTelPhone("12912345678"));
		assertFalse(Regex.isValidTelPhone("1391234567"));
		assertFalse(Regex.isValidTelPhone("139123456789"));
		assertFalse(Regex.isValidTelPhone("68881234"));
	}
}
