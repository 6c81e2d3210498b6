/*
 * Exercises the MySQL and PostgreSQL paging writers on a fixed query with 20 rows per page. It
 * checks the clause each one appends, how page numbers out of range are handled, and each writer's
 * date-time text.
 */
package id.co.solvolia.plugin.sqlpaging;

import static org.junit.Assert.assertEquals;

import id.co.solvolia.dbaccess.sqlpaging.SQLPage;

import java.sql.Timestamp;

import org.junit.Test;

public class SQLPagingTest {

	private static SQLPage page(int pageNo, int numOfPages) {
		SQLPage page = new SQLPage();
		page.setPageNo(pageNo);
		page.setRowsPerPage(20);
		page.setNumOfPages(numOfPages);
		return page;
	}

	@Test
	public void mySqlLimitsThePageAndClampsItsNumber() {
		SQLPagingMySQL paging = new SQLPagingMySQL();
		// Page 3 of 5 skips (3 - 1) * 20 = 40 rows.
		assertEquals("select 1 limit 40, 20", paging.getSQLPaging("select 1", page(3, 5)));
		SQLPage beyond = page(9, 5);
		// Page 9 of 5 is clamped to the last page, 5, which skips 80 rows, and the clamped number
		// is written back to the page object.
		assertEquals("select 1 limit 80, 20", paging.getSQLPaging("select 1", beyond));
		assertEquals(5, beyond.getPageNo());
		SQLPage none = page(2, 0);
		// With zero pages the page number becomes 1 and the offset 0.
		assertEquals("select 1 limit 0, 20", paging.getSQLPaging("select 1", none));
		assertEquals(1, none.getPageNo());
	}

	@Test
	public void postgreSqlOffsetsOnlyAfterTheFirstPage() {
		SQLPagingPostgre paging = new SQLPagingPostgre();
		assertEquals("select 1 limit 20 offset 40", paging.getSQLPaging("select 1", page(3, 5)));
		// A page number below 1 gives no offset clause at all.
		assertEquals("select 1 limit 20", paging.getSQLPaging("select 1", page(-1, 5)));
		// Page 7 of 5 also gives offset 80, so this writer limits to the last page too.
		assertEquals("select 1 limit 20 offset 80", paging.getSQLPaging("select 1", page(7, 5)));
	}

	@Test
	public void bothWriteAfternoonTimesOnThe24HourClock() {
		Timestamp afternoon = Timestamp.valueOf("2026-12-15 15:30:05");
		// The MySQL text puts dots between hour, minute and second and PostgreSQL's puts colons;
		// both keep 15 for three in the afternoon.
		assertEquals("2026-12-15 15.30.05", new SQLPagingMySQL().getDBDateTimeFormat(afternoon));
		assertEquals("2026-12-15 15:30:05", new SQLPagingPostgre().getDBDateTimeFormat(afternoon));
	}
}
