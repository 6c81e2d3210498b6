/*
 * Stand-in for the framework library's CriteriasDB: SQL criteria built from a search bean.
 */
package id.co.solvolia.dbaccess.util;

import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Properties;

public class CriteriasDB {

	/**
	 * One entry "1=1" whose value holds " AND column = 'value'" for each set property (only
	 * onlyProperty when given); LIKE mode matches text anywhere in the column.
	 */
	public static Properties buildCriteriaFromObj(Object bean, String onlyProperty, MODE mode)
			throws IllegalAccessException, InvocationTargetException {
		StringBuilder where = new StringBuilder();
		if (bean != null) {
			for (Map.Entry<String, Object> e : DataObjectMapping.values(bean).entrySet()) {
				Object value = e.getValue();
				if ((onlyProperty != null && !onlyProperty.equals(e.getKey())) || Util.isEmpty(value)
						|| value.getClass().isArray() || value instanceof Map) {
					continue;
				}
				where.append(" AND ").append(DataObjectMapping.toColumn(e.getKey()));
				if (value instanceof Number) {
					where.append(" = ").append(value);
				} else if (mode == MODE.LIKE && value instanceof String) {
					where.append(" LIKE '%").append(value.toString().replace("'", "''")).append("%'");
				} else {
					where.append(" = '").append(value.toString().replace("'", "''")).append("'");
				}
			}
		}
		Properties criterias = new Properties();
		criterias.put("1=1", where.toString());
		return criterias;
	}

	/** The condition on a date column from start to the end of the end day; either may be null. */
	public static String crtSQLDateRangeHandle(Timestamp start, Timestamp end, DBConnection dbconn) {
		String from = start == null ? null : "'" + dbconn.getDbUtil().getDBDateFormat(start) + "'";
		String to = end == null ? null : "'" + dbconn.getDbUtil().getDBDateFormat(end) + " 23:59:59'";
		if (from != null && to != null) {
			return " between " + from + " and " + to;
		}
		return from != null ? " >= " + from : " <= " + to;
	}
}
