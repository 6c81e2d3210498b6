/*
 * Stand-in for the framework library's IJndsDbUtil: what a database plug-in (the paging classes
 * in id.co.solvolia.plugin.sqlpaging) gives DBConnection.
 */
package id.co.solvolia.dbaccess.util.iface;

import id.co.solvolia.dbaccess.sqlpaging.SQLPage;

import java.sql.DatabaseMetaData;
import java.sql.Timestamp;

public interface IJndsDbUtil {

	void configure(DatabaseMetaData metaData);

	String getSQLPaging(String statement, SQLPage page);

	String getDBDateTimeFormat(Timestamp timestamp);

	String getDBDateFormat(Timestamp timestamp);
}
