/*
 * Stand-in for the framework library's DataObjectMapping: bean properties to columns and back.
 * A property maps to the column of the same name in snake case (keyParam <-> KEY_PARAM).
 */
package id.co.solvolia.dbaccess.util;

import id.co.solvolia.core.exception.GeneralException;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataObjectMapping {

	public static String toColumn(String property) {
		return property.replaceAll("([A-Z])", "_$1").toLowerCase();
	}

	static PropertyDescriptor[] properties(Class<?> type) {
		try {
			return Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/** The bean's properties that are set, by property name, in a stable order. */
	static LinkedHashMap<String, Object> values(Object bean) throws IllegalAccessException, InvocationTargetException {
		LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
		for (PropertyDescriptor pd : properties(bean.getClass())) {
			Object value = pd.getReadMethod() == null ? null : pd.getReadMethod().invoke(bean);
			if (value != null) {
				values.put(pd.getName(), value);
			}
		}
		return values;
	}

	/** The bean's set properties by column name; SQLStandard keeps those that are columns of the table. */
	public static HashMap<String, Object> ObjectToProperties(String table, Object bean)
			throws IllegalAccessException, InvocationTargetException {
		HashMap<String, Object> columns = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : values(bean).entrySet()) {
			columns.put(toColumn(e.getKey()), e.getValue());
		}
		return columns;
	}

	/** Each row as a bean whose properties take the columns of their name; String.class takes the first column. */
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> toBeans(ResultSet rs, Class<T> type) throws SQLException, GeneralException {
		ArrayList<T> beans = new ArrayList<T>();
		ResultSetMetaData md = rs.getMetaData();
		HashMap<String, PropertyDescriptor> byName = new HashMap<String, PropertyDescriptor>();
		for (PropertyDescriptor pd : properties(type)) {
			if (pd.getWriteMethod() != null) {
				byName.put(pd.getName().toLowerCase(), pd);
			}
		}
		try {
			while (rs.next()) {
				if (type == String.class) {
					beans.add((T) rs.getString(1));
					continue;
				}
				T bean = type.getDeclaredConstructor().newInstance();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					PropertyDescriptor pd = byName.get(md.getColumnLabel(i).replace("_", "").toLowerCase());
					if (pd != null) {
						pd.getWriteMethod().invoke(bean, read(rs, i, pd.getPropertyType()));
					}
				}
				beans.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new GeneralException(e.getMessage(), e);
		}
		return beans;
	}

	private static Object read(ResultSet rs, int i, Class<?> type) throws SQLException {
		Object value;
		if (type == String.class) {
			value = rs.getString(i);
		} else if (type == Long.class) {
			value = rs.getLong(i);
		} else if (type == Integer.class) {
			value = rs.getInt(i);
		} else if (java.util.Date.class.isAssignableFrom(type)) {
			value = rs.getTimestamp(i);
		} else if (type == String[].class) {
			String text = rs.getString(i);
			value = text == null ? null : text.trim().split("\\s*,\\s*");
		} else {
			value = rs.getObject(i);
		}
		return rs.wasNull() ? null : value;
	}
}
