/*
 * Stand-in for the framework library's LogFcd: writes an activity row on the caller's
 * connection, so it commits or rolls back with the caller's transaction.
 */
package id.co.solvolia.log;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;

import java.sql.SQLException;

public class LogFcd {

	public static void writeActivityLog(Activity activity, DBConnection dbconn) throws SQLException, GeneralException {
		new SQLStandard(dbconn).executeInsert("lg_activities", activity);
	}
}
