/*
 * Stand-in for the framework library's Util: emptiness checks. A bean whose properties are all
 * empty counts as nothing.
 */
package id.co.solvolia.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Util {

	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence) {
			return o.toString().trim().isEmpty();
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		return o.getClass().isArray() && Array.getLength(o) == 0;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	public static boolean isNothing(Object o) {
		if (isEmpty(o)) {
			return true;
		}
		String className = o.getClass().getName();
		if (className.startsWith("java") || o.getClass().isArray()) {
			return false;
		}
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(o.getClass(), Object.class).getPropertyDescriptors()) {
				if (pd.getReadMethod() != null && isNotEmpty(pd.getReadMethod().invoke(o))) {
					return false;
				}
			}
		} catch (IntrospectionException | ReflectiveOperationException e) {
			return false;
		}
		return true;
	}

	public static boolean isSomething(Object o) {
		return !isNothing(o);
	}
}
