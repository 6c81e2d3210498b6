/*
 * Builds MySQL-style paged queries and date strings. getSQLPaging appends a limit clause for the
 * requested page, and the two format methods render a Timestamp with Joda-Time patterns.
 */
package id.co.solvolia.plugin.sqlpaging;

import id.co.solvolia.dbaccess.sqlpaging.SQLPage;
import id.co.solvolia.dbaccess.util.iface.IJndsDbUtil;

import java.sql.DatabaseMetaData;
import java.sql.Timestamp;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SQLPagingMySQL implements IJndsDbUtil{

	@Override
	public void configure(DatabaseMetaData metaData) {
		
	}

	@Override
	public String getSQLPaging(String statement, SQLPage page) {
		try{
			// Clamps the page number to 1..numOfPages, in this order, so a page count of 0 first
			// sets page 0 and then page 1. The new number is written back into page, so the caller
			// sees it.
			int numOfPages = page.getNumOfPages();
			if(page.getPageNo() > numOfPages){
				page.setPageNo(numOfPages);
			}
			if(page.getPageNo() < 1){
				page.setPageNo(1);
			}
			// Zero-based first row: page 3 with 10 rows per page gives 3*10-10 = 20, producing
			// "limit 20, 10".
			int startRow = page.getPageNo() * page.getRowsPerPage() - page.getRowsPerPage();
			
			StringBuilder buf = new StringBuilder(statement);
			buf.append(" limit ").append(String.valueOf(startRow)).append(", ").append(String.valueOf(page.getRowsPerPage()));
			return buf.toString();
		}catch (Exception e){
			// Any failure is printed and the method returns null instead of a statement.
			e.printStackTrace();
		}
		return null;
		
	}
	
	@Override
	public String getDBDateTimeFormat(Timestamp timestamp) {
		DateTime dt = new DateTime(timestamp); 
		DateTimeFormatter builder = DateTimeFormat.forPattern("yyyy-MM-dd HH.mm.ss");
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
