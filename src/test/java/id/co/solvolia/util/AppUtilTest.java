/*
 * Tests AppUtil helpers that map a list by a composite field key, write SQL date-range conditions,
 * quote strings and capitalise a first letter.
 */
package id.co.solvolia.util;

import static org.junit.Assert.assertEquals;

import id.co.solvolia.webapp.usergroup.UserGroup;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class AppUtilTest {

	private static Timestamp at(int year, int month, int day, int hour, int minute, int second) {
		return Timestamp.valueOf(java.time.LocalDateTime.of(year, month, day, hour, minute, second));
	}

	@Test
	public void keysRecordsByTheirCompositeKeyAndTheLastOneWins() throws Exception {
		UserGroup first = new UserGroup(5L, "X");
		UserGroup second = new UserGroup(6L, "X");
		UserGroup again = new UserGroup(5L, "X");
		// Keys join groupId and groupName with '~'. The third entry repeats 5~X and replaces the
		// first, so the map holds two entries.
		HashMap table = AppUtil.convertListToTable(Arrays.asList(first, second, again), "groupId~groupName");
		assertEquals(2, table.size());
		assertEquals(again, table.get("5~X"));
		assertEquals(second, table.get("6~X"));
	}

	@Test
	public void writesTheDateRangeWithoutPadding() throws Exception {
		Timestamp start = at(2026, 3, 5, 10, 0, 0);
		Timestamp end = at(2026, 12, 15, 23, 0, 0);
		// Dates are written year-month-day without zero padding and the time is dropped; the two
		// leading spaces are part of the expected text.
		assertEquals("  between '2026-3-5' and '2026-12-15'", AppUtil.crtMySQLDateRangeHandle(start, end));
		assertEquals("  >= '2026-3-5'", AppUtil.crtMySQLDateRangeHandle(start, null));
		assertEquals("  <= '2026-12-15'", AppUtil.crtMySQLDateRangeHandle(null, end));
		// With neither bound set, only a single space remains.
		assertEquals(" ", AppUtil.crtMySQLDateRangeHandle(null, null));
		// Padding is dropped in the time as well, so 9:05:07 becomes 9:5:7.
		assertEquals("2026-3-5 9:5:7", AppUtil.getDateTimeFormat(at(2026, 3, 5, 9, 5, 7)));
	}

	@Test
	public void quotesAndUppercases() {
		// A single quote is doubled and the whole value is wrapped in quotes.
		assertEquals("'it''s'", AppUtil.normalizeStringWithQuote("it's"));
		assertEquals("Name", AppUtil.toUppercaseChar1("name"));
	}
}
