/*
 * Stand-in for the framework library's LogFactory: writes to the named log4j logger.
 */
package id.co.solvolia.core.config;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogFactory {

	public static void writeLog(String logger, Level level, String message, Class<?> source) {
		Logger.getLogger(logger).log(level, "[" + source.getSimpleName() + "] " + message);
	}
}
