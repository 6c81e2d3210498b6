package id.co.solvolia.parameter;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Every overload narrows to the five-argument getListParameter, and any value it does not take is
 * passed as null. Overloads without a DBConnection open their own connection and close it in
 * finally. Overloads that take one leave it open for the caller.
 */
public class ParameterFcd {
	
	/*********************************************************************************************
	 * Read access to parameters                                                                 *
	 *                                                                                           *
	 * 0. getParameter()                                                                         *
	 * 1. getListParameter()                                                                     *
	 * 
	 *********************************************************************************************/	
	
	public static Parameter getParameter(String keyParam) throws  Exception {
		
		Parameter parameter =  null;
		
		DBConnection dbconn = null;
		
		try {
			
			// The connection is closed in finally even when the query throws. Only SQLException is
			// rewrapped, and other exceptions propagate as they are.
			dbconn = new DBConnection();
			
			parameter = getParameter(keyParam,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return parameter;
		
	}
	
	public static Parameter getParameter(String keyParam,DBConnection dbconn) throws Exception{
		
		Parameter parameter = null;
		
		ArrayList listParam = getListParameter(keyParam,dbconn);
		// Returns the first matching row, or null when none match. Any further matches are
		// ignored.
		if (listParam != null && listParam.size() > 0) {
			parameter = (Parameter)listParam.get(0);
		}
		return parameter;
		
	}
	/****************************************************
	 * Method to get List Parameter for specific key  
	 * 
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam) throws Exception {
		
		// This empty list is replaced by the result of the inner call, so it is never what gets
		// returned.
		ArrayList listParam = new ArrayList();
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			listParam = getListParameter(keyParam,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return listParam;
		
	}
	
	
	/****************************************************
	 * Method to get List Parameter for specific key  
	 * @param keyParam Parameter key
	 * @param dbconn DB connection
	 * @throws Exception
	 * 
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam,DBConnection dbconn)  throws Exception {
		
		// A null value1Param means no value column is filtered, only the key and the active
		// status.
		return getListParameter(keyParam,null,dbconn);
	}
	
	/****************************************************
	 * Method to get Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 ****************************************************/
	
	public static Parameter getParameter(String keyParam,String value1Param) throws  Exception {
		
		Parameter parameter =  null;
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			parameter = getParameter(keyParam,value1Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return parameter;
		
	}
	/****************************************************
	 * Method to get Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * @param dbconn DB connection
	 * @throws Exception
	 ****************************************************/

	public static Parameter getParameter(String keyParam,String value1Param,DBConnection dbconn) throws Exception{
		
		Parameter parameter = null;
		
		ArrayList listParam = getListParameter(keyParam,value1Param,dbconn);
		if (listParam != null && listParam.size() > 0) {
			parameter = (Parameter)listParam.get(0);
		}
		return parameter;
		
	}
	

	/****************************************************
	 * Method to get List Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * 
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam,String value1Param) throws Exception {
		
		ArrayList listParam = new ArrayList();
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			listParam = getListParameter(keyParam,value1Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return listParam;
		
	}
	
	/****************************************************
	 * Method to get List Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * @param dbconn DB connection
	 * @throws Exception
	 * 
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam,String value1Param,DBConnection dbconn) throws Exception {

		// value2Param and value3Param are null here, so only the key, value1 and status filters
		// can apply.
		return getListParameter(keyParam,value1Param,null,null,dbconn);
		
	}
	
	
	/****************************************************
	 * Method to get Parameter for specific key 
     * @param keyParam Parameter key
     * @param value1Param Value 1
     * @param value2Param Value 2
     ****************************************************/
	
	public static Parameter getParameter(String keyParam,String value1Param,String value2Param) throws  Exception {
	
		Parameter parameter =  null;
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			parameter = getParameter(keyParam,value1Param,value2Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
			
		}
		
		return parameter;
		
	}
	
	/****************************************************
	 * Method to get Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * @param value2Param Value 2
	 * @param dbconn DB connection
	 * @throws Exception
	 * 
	 ****************************************************/
	
	public static Parameter getParameter(String keyParam,String value1Param,String value2Param,DBConnection dbconn) throws Exception{
		
		Parameter parameter = null;
		
		ArrayList listParam = getListParameter(keyParam,value1Param,value2Param,dbconn);
		if (listParam != null && listParam.size() > 0) {
			parameter = (Parameter)listParam.get(0);
		}
		return parameter;
		
	}
	
	/****************************************************
	 * Method to get List Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * @param value2Param Value 2
	 * 
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam,String value1Param,String value2Param) throws Exception {
		
		ArrayList listParam = new ArrayList();
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			listParam = getListParameter(keyParam,value1Param,value2Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return listParam;
		
	}
	
	/****************************************************
	 * Method to get List Parameter for specific key 
     * @param keyParam Parameter key
     * @param value1Param Value 1
     * @param value2Param Value 2
     * @param dbconn DB connection
     * @throws Exception
     * 
	 ****************************************************/

	public static ArrayList getListParameter(String keyParam,String value1Param,String value2Param,DBConnection dbconn) throws Exception {

		// value3Param is null here, so VALUE3_PARAM is never filtered on this path.
		return getListParameter(keyParam,value1Param,value2Param,null,dbconn);
		
	}
	
	
	
	/****************************************************
	 * Method to get Parameter for specific key 
     * @param keyParam Parameter key
     * @param value1Param Value 1
     * @param value2Param Value 2
     * @param value3Param Value 3
	 ****************************************************/
	
	public static Parameter getParameter(String keyParam,String value1Param,String value2Param,String value3Param) throws  Exception {
		
		Parameter parameter =  null;
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			parameter = getParameter(keyParam,value1Param,value2Param,value3Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
			
		}
		
		return parameter;
		
	}
		
	/****************************************************
	 * Method to get Parameter for specific key 
     * @param keyParam Parameter key
     * @param value1Param Value 1
     * @param value2Param Value 2
     * @param value3Param Value 3
     * @param dbconn DB connection
     * @throws Exception
	 ****************************************************/
	
	public static Parameter getParameter(String keyParam,String value1Param,String value2Param,String value3Param,DBConnection dbconn) throws Exception{
		
		Parameter parameter = null;
		
		ArrayList listParam = getListParameter(keyParam,value1Param,value2Param,value3Param,dbconn);
		if (listParam != null && listParam.size() > 0) {
			parameter = (Parameter)listParam.get(0);
		}
		return parameter;
		
	}
	/****************************************************
	 * Method to get List Parameter for specific key 
	 * @param keyParam Parameter key
	 * @param value1Param Value 1
	 * @param value2Param Value 2
	 * @param value3Param Value 3
	 ****************************************************/

	public static ArrayList getListParameter(String keyParam,String value1Param,String value2Param,String value3Param) throws Exception {
		
		ArrayList listParam = new ArrayList();
		
		DBConnection dbconn = null;
		
		try {
			
			dbconn = new DBConnection();
			
			listParam = getListParameter(keyParam,value1Param,value2Param,value3Param,dbconn);
			
		} catch (SQLException e) {
			
			throw new GeneralException("sql.exception",e);
			
		} finally {
			
			if (dbconn != null) {
				
				dbconn.close();
				
			}
	
		}
		
		return listParam;
		
	}

	/****************************************************
	 * Method to get List Parameter for specific key 
     * @param keyParam Parameter key
     * @param value1Param Value 1
     * @param value2Param Value 2
     * @param value3Param Value 3
     * @param dbconn DB connection
     * @throws Exception
	 ****************************************************/
	
	public static ArrayList getListParameter(String keyParam,String value1Param,String value2Param,String value3Param,DBConnection dbconn) throws Exception {
		
        ArrayList listParameter = null;
		
		try {
			
			SQLStandard sql = new SQLStandard(dbconn);
			// The table is chosen by key through Parameter.register(), so keyParam must be
			// non-null and registered. A null key fails here, before the blank check below is
			// reached.
			String tableName = Parameter.getParamTable(keyParam);
			ArrayList fields = new ArrayList();
			fields.add("*");
			
			Properties where = new Properties();
			
			// single quotes are doubled so values stay inside the SQL literal
			if (keyParam != null && !keyParam.trim().equals("")) { 
				where.put("KEY_PARAM", "= '" + keyParam.replace("'", "''") + "'");	
			}
			
			// A null or blank value adds no condition, so that column is not filtered at all. For
			// example, value1Param "  " matches every VALUE1_PARAM. There is never a filter on
			// VALUE4_PARAM.
			if (value1Param != null && !value1Param.trim().equals("")) { 
				where.put("VALUE1_PARAM", "= '" + value1Param.replace("'", "''") + "'");	
			}
			if (value2Param != null && !value2Param.trim().equals("")) { 
				where.put("VALUE2_PARAM", "= '" + value2Param.replace("'", "''") + "'");	
			}
			
			if (value3Param != null && !value3Param.trim().equals("")) { 
				where.put("VALUE3_PARAM", "= '" + value3Param.replace("'", "''") + "'");	
			}
			/*
			 *   Just Get Active Data (Exclude Hidden Data)
			 */
			
			where.put("", "rec_status = 'A'");
			
            listParameter =  sql.executeQueryList(tableName, fields, where, null, Parameter.class);
 
			
		} catch (SQLException e) { 
			// Both SQL and general failures are rewrapped under "sql.exception". Any other
			// exception passes through unchanged.
			throw new GeneralException("sql.exception",e);
		} catch (GeneralException e) {
			throw new GeneralException("sql.exception",e);
		} 
		
		return listParameter;		
		
	}
	
	/*
	 * Get All Data from MS_PARAMETER_LEVEL1 Table
	 */	
	
	public static ArrayList<Parameter> allListParameterLevel1() throws Exception,SQLException {		
		
		// Reads MS_PARAMETER_LEVEL1 with no criteria, so unlike getListParameter it returns
		// inactive rows too. It owns its connection and closes it in finally.
		ArrayList<Parameter> ar = null;
		DBConnection dbconn = null;
		try {
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			ArrayList<String> fields = new ArrayList<>();
			fields.add("*");
			Properties criterias = new Properties();
			ar =  sql.executeQueryList("MS_PARAMETER_LEVEL1", fields, criterias, null, Parameter.class);
		} catch (SQLException e) {
			throw new GeneralException("sql.exception", e);
		} catch (GeneralException e) {
			throw new GeneralException("sql.exception", e);		
		} finally {
			if (dbconn != null) {
				dbconn.close();
			}
		}
		
		return ar;	
		
	}
	
	
}
