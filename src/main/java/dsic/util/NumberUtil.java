/*
 * Number parsers that turn any failure into 0, so a 0 result can also mean text that is not a
 * number.
 */
package dsic.util;

/**
 * Parses numbers from text; text that is not a number gives 0.
 */
public final class NumberUtil {

	/**
	 * Also reads the yes/no forms, in any case: "Y" and "true" give 1, "N" and "false" give -1.
	 */
	public static int parseInt(String str) {
		// Null becomes "", which Integer.parseInt rejects, so null, blank and "abc" give 0. " 42 "
		// gives 42 after trimming, and "3000000000" overflows int and gives 0.
		String s = (str == null) ? "" : str.trim();
		if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("true"))
			return 1;
		if (s.equalsIgnoreCase("N") || s.equalsIgnoreCase("false"))
			return -1;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long parseLong(String str) {
		try {
			// Catching Exception also covers the NullPointerException that trim throws on null, so
			// null gives 0.
			return Long.parseLong(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static float parseFloat(String str) {
		try {
			return Float.parseFloat(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static double parseDouble(String str) {
		try {
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
