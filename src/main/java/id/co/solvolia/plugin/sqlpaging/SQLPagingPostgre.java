/*
 * Builds PostgreSQL-style paged queries and date strings. getSQLPaging appends limit and, past the
 * first page, offset, and the format methods render a Timestamp with Joda-Time patterns.
 */
package id.co.solvolia.plugin.sqlpaging;

import id.co.solvolia.dbaccess.sqlpaging.SQLPage;
import id.co.solvolia.dbaccess.util.iface.IJndsDbUtil;

import java.sql.DatabaseMetaData;
import java.sql.Timestamp;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SQLPagingPostgre implements IJndsDbUtil {

	@Override
	public void configure(DatabaseMetaData metaData) {
		
	}

	@Override
	public String getSQLPaging(String statement, SQLPage page) {
		try {
			// Clamps the page to 1..numOfPages and writes it back into page; a page count of 0
			// ends at page 1 because the lower clamp runs second.
			int numOfPages = page.getNumOfPages();
			if(page.getPageNo() > numOfPages){
				page.setPageNo(numOfPages);
			}
			if(page.getPageNo() < 1){
				page.setPageNo(1);
			}
			int startRow = page.getPageNo() * page.getRowsPerPage() - page.getRowsPerPage();
			
			StringBuilder buf = new StringBuilder(statement);
			buf.append(" limit ").append(page.getRowsPerPage());
			// Page 1 has startRow 0, so offset is left out; page 3 with 10 rows gives "limit 10
			// offset 20".
			if(page.getPageNo() > 1){
				buf.append(" offset ").append(startRow);
			}
			return buf.toString();
		}catch(Exception e){
			// On any exception the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getDBDateTimeFormat(Timestamp timestamp) {
		DateTime dt = new DateTime(timestamp); 
		DateTimeFormatter builder = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		String formatted = builder.print(dt);
		return formatted;
	}

	@Override
	public String getDBDateFormat(Timestamp timestamp) {
		DateTime dt = new DateTime(timestamp); 
		DateTimeFormatter builder = DateTimeFormat.forPattern("yyyy-MM-dd");
		String formatted = builder.print(dt);
		return formatted;
	}

}
