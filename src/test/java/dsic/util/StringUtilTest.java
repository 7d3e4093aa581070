/*
 * Tests StringUtil's static helpers for splitting, width-limited truncation, zero padding, date
 * and time formatting, literal replacement and index sorting.
 */
package dsic.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void getStrCutSplitsOnTheLiteralDelimiter() {
		// A trailing delimiter adds no empty element, an empty delimiter returns the whole string,
		// and the empty part between adjacent delimiters is kept.
		assertEquals(Arrays.asList("a", "", "b"), StringUtil.getStrCut("a,,b,", ","));
		assertEquals(Arrays.asList("a.b"), StringUtil.getStrCut("a.b", ""));
	}

	@Test
	void getLimitedCountsWideCharactersTwice() {
		// Hangul counts as width 2, so "가나" already fills width 4 before ".." is added; text
		// within the limit is unchanged, and null gives the fallback.
		assertEquals("abcd..", StringUtil.getLimited("abcdef", 4));
		assertEquals("가나..", StringUtil.getLimited("가나다", 4));
		assertEquals("abc", StringUtil.getLimited("abc", 4));
		assertEquals("-", StringUtil.getLimited(null, 4, "-"));
	}

	@Test
	void valueOfPadsWithZeros() {
		assertEquals("00042", StringUtil.valueOf(42, 5));
		assertEquals("007", StringUtil.valueOf("7", 3));
		assertEquals("000", StringUtil.valueOf((Object) "x", 3));
		// Numbers longer than the width keep their last digits: 12345 at width 3 gives "345".
		assertEquals("345", StringUtil.valueOf(12345, 3));
	}

	@Test
	void formatsDatesAndTimes() {
		assertEquals("2026/12/16", StringUtil.getDateFormat("20261216"));
		assertEquals("2026-12-16", StringUtil.getDateFormat("20261216", '-'));
		// Only 8-digit dates get separators, and six or four time digits become hh:mm:ss or hh:mm,
		// while two digits give "".
		assertEquals("2026", StringUtil.getDateFormat("2026"));
		assertEquals("12:34:56", StringUtil.getTimeFormat("123456"));
		assertEquals("12:34", StringUtil.getTimeFormat("1234"));
		assertEquals("", StringUtil.getTimeFormat("12"));
	}

	@Test
	void replaceStringGoesOnAfterTheInsertedText() {
		// The timeout makes a search that resumed inside the inserted "..", which contains the
		// pattern, fail instead of running without end.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
			assertEquals("a..b..c", StringUtil.replaceString("a.b.c", ".", ".."));
			assertEquals("abc", StringUtil.replaceString("abc", "", "x"));
		});
	}

	@Test
	void getSortedIndexPutsNullThenEmptyFirst() {
		// The result lists array positions in sorted order: null at 1, "" at 2, "1" at 3, "3" at
		// 0.
		assertArrayEquals(new int[] {1, 2, 3, 0}, StringUtil.getSortedIndex(new String[] {"3", null, "", "1"}));
	}
}
