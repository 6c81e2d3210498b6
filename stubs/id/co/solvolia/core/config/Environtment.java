/*
 * Stand-in for the framework library's Environtment: reads the settings file jfx-core.properties
 * from the folder given at start-up (WEB-INF/classes) and hands its properties out.
 */
package id.co.solvolia.core.config;

import id.co.solvolia.core.exception.GeneralException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Environtment {

	public static final String SETTINGS_FILE = "jfx-core.properties";

	private static Properties coreResource;

	public static void setup(String dir) throws GeneralException {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(dir + SETTINGS_FILE)) {
			settings.load(in);
		} catch (IOException e) {
			throw new GeneralException("Cannot read " + dir + SETTINGS_FILE, e);
		}
		coreResource = settings;
	}

	public static Properties getCoreResourceReference() {
		return coreResource;
	}
}
