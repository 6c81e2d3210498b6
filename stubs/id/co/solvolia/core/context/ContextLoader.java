/*
 * Stand-in for the framework library's ContextLoader: the beans of the Spring XML context
 * applicationContext.xml on the class path.
 */
package id.co.solvolia.core.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ContextLoader {

	private static ApplicationContext context;

	public static synchronized Object getBean(String name) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context.getBean(name);
	}
}
