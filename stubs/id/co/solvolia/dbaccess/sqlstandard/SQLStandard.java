/*
 * Stand-in for the framework library's SQLStandard: queries and writes on one table over the
 * caller's DBConnection. Criteria are SQL text, each key followed by its value, joined by AND.
 * Writes take their values as parameters and leave out unset properties and properties that are
 * not columns of the table.
 */
package id.co.solvolia.dbaccess.sqlstandard;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlpaging.SQLPage;
import id.co.solvolia.dbaccess.util.DataObjectMapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SQLStandard {

	private final DBConnection dbconn;

	public SQLStandard(DBConnection dbconn) {
		this.dbconn = dbconn;
	}

	public <T> ArrayList<T> executeQueryList(String table, List<String> fields, Properties criterias,
			List<String> order, Class<T> type) throws SQLException, GeneralException {
		try (Statement st = dbconn.getConnection().createStatement();
				ResultSet rs = st.executeQuery(select(table, fields, criterias, order))) {
			return DataObjectMapping.toBeans(rs, type);
		}
	}

	public <T> ArrayList<T> executeQueryPaging(String table, List<String> fields, Properties criterias,
			List<String> order, SQLPage page, Class<T> type) throws SQLException, GeneralException {
		return executeStatementPaging(select(table, fields, criterias, order), page, type);
	}

	/** Counts the statement's rows into the page, then reads the page the plug-in cuts out. */
	public <T> ArrayList<T> executeStatementPaging(String statement, SQLPage page, Class<T> type)
			throws SQLException, GeneralException {
		try (Statement st = dbconn.getConnection().createStatement()) {
			try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM (" + statement + ") paged")) {
				rs.next();
				page.setTotalRecords(rs.getInt(1));
			}
			page.setNumOfPages((page.getTotalRecords() + page.getRowsPerPage() - 1) / page.getRowsPerPage());
			try (ResultSet rs = st.executeQuery(dbconn.getDbUtil().getSQLPaging(statement, page))) {
				return DataObjectMapping.toBeans(rs, type);
			}
		}
	}

	public int executeInsert(String table, Object bean) throws SQLException, GeneralException {
		Map<String, Object> values = columnValues(table, bean);
		String marks = String.join(", ", Collections.nCopies(values.size(), "?"));
		return execute("INSERT INTO " + table + " (" + String.join(", ", values.keySet()) + ") VALUES (" + marks + ")",
				values);
	}

	/** beanOrMap is a bean, or a map of column names to values such as DataObjectMapping makes. */
	public int executeUpdate(String table, Object beanOrMap, Properties criterias) throws SQLException, GeneralException {
		Map<String, Object> values = columnValues(table, beanOrMap);
		return execute("UPDATE " + table + " SET " + String.join(" = ?, ", values.keySet()) + " = ?"
				+ where(criterias), values);
	}

	public int executeDelete(String table, Properties criterias) throws SQLException {
		return execute("DELETE FROM " + table + where(criterias), new LinkedHashMap<String, Object>());
	}

	private int execute(String statement, Map<String, Object> values) throws SQLException {
		try (PreparedStatement ps = dbconn.getConnection().prepareStatement(statement)) {
			int i = 1;
			for (Object value : values.values()) {
				ps.setObject(i++, value);
			}
			return ps.executeUpdate();
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> columnValues(String table, Object beanOrMap) throws SQLException, GeneralException {
		Map<String, Object> values;
		try {
			values = beanOrMap instanceof Map ? (Map<String, Object>) beanOrMap
					: DataObjectMapping.ObjectToProperties(table, beanOrMap);
		} catch (ReflectiveOperationException e) {
			throw new GeneralException(e.getMessage(), e);
		}
		Set<String> columns = new HashSet<String>();
		try (Statement st = dbconn.getConnection().createStatement();
				ResultSet rs = st.executeQuery("SELECT * FROM " + table + " WHERE 1=0")) {
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				columns.add(md.getColumnName(i).toLowerCase());
			}
		}
		Map<String, Object> kept = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			if (e.getValue() != null && columns.contains(e.getKey().toLowerCase())) {
				kept.put(e.getKey(), e.getValue());
			}
		}
		return kept;
	}

	private static String select(String table, List<String> fields, Properties criterias, List<String> order) {
		StringBuilder sql = new StringBuilder("SELECT ")
				.append(fields == null || fields.isEmpty() ? "*" : String.join(", ", fields))
				.append(" FROM ").append(table).append(where(criterias));
		if (order != null && !order.isEmpty()) {
			sql.append(" ORDER BY ").append(String.join(", ", order));
		}
		return sql.toString();
	}

	private static String where(Properties criterias) {
		if (criterias == null || criterias.isEmpty()) {
			return "";
		}
		List<String> conditions = new ArrayList<String>();
		for (Map.Entry<Object, Object> e : criterias.entrySet()) {
			conditions.add(e.getKey() + " " + e.getValue());
		}
		return " WHERE " + String.join(" AND ", conditions);
	}
}
