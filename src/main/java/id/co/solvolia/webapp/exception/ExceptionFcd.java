/*
 * Reads rows of the ms_exception table as LogException beans. Each method opens its own
 * DBConnection, builds equality criteria from the given bean with CriteriasDB, queries through
 * SQLStandard and closes the connection in finally, rethrowing any failure as GeneralException
 * with the original as cause. getDetail finds one record by error code; searchException adds a
 * date range, sort order and paging.
 */
package id.co.solvolia.webapp.exception;

import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.beans.LogException;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.dbaccess.util.CriteriasDB;
import id.co.solvolia.dbaccess.util.MODE;
import id.co.solvolia.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Properties;

public class ExceptionFcd {
	public static LogException getDetail(String errorCode) throws GeneralException{
		// A bean built from the error code serves as the search template for getException.
		LogException exception = new LogException(errorCode);
		ArrayList list = getException(exception);
		// Only the first row is used when several match; no rows or a null list give null.
		if(list!=null&&list.size()>0){
			return (LogException)list.get(0);
		}else{
			return null;
		}
	}
	
	public static ArrayList getException(LogException searchException) throws GeneralException{
		ArrayList result = null;
		DBConnection dbconn = null;
		
		try {
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			Properties criterias = CriteriasDB.buildCriteriaFromObj(searchException, null, MODE.EQUAL);
			
			result = sql.executeQueryList("ms_exception", null, criterias, null, LogException.class);			
		} catch (SQLException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (Exception e) {
			throw new GeneralException(e.getMessage(), e);
		}finally{
			// dbconn stays null when its constructor throws, so close is skipped in that case.
			if(dbconn!=null){
				dbconn.close();
			}
		}
		
		return result;
	}
	
	/**
	 * page must not be null: its sort index and mode form the single ORDER BY entry, for example
	 * "create_date desc", and it drives the paging.
	 */
	public static ArrayList<LogException> searchException(LogException searchException,
			Timestamp startDate,Timestamp endDate,JfxGrid page) throws GeneralException{
		ArrayList<LogException> result = new ArrayList<LogException>();
		ArrayList<String> order = new ArrayList<String>();
		DBConnection dbconn = null;
		
		try {
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			Properties criterias = new Properties();
			criterias = CriteriasDB.buildCriteriaFromObj(searchException, null, MODE.EQUAL);
			
			//add date criteria
			if(Util.isSomething(startDate)||Util.isSomething(endDate)){
				// Added when either bound is set; a one-sided range is left to
				// crtSQLDateRangeHandle.
				criterias.put("create_date", CriteriasDB.crtSQLDateRangeHandle(startDate, endDate,dbconn));
			}
			
			//add ordering
			order.add(page.getSortIdx()+ " " + page.getSortMode());
			
			//retrieve paging data
			result = sql.executeQueryPaging("ms_exception",
					null, criterias, order, page, LogException.class);
		} catch (SQLException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (Exception e) {
			throw new GeneralException(e.getMessage(), e);
		}finally{
			if(dbconn!=null){
				dbconn.close();
			}
		}
		
		return result;
	}
}
