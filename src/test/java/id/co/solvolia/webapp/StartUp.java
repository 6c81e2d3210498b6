package id.co.solvolia.webapp;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.webapp.startup.ServletStartUp;

import java.io.File;

import javax.servlet.ServletException;

import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Starts the application as the container does, with Maven's target/classes as WEB-INF/classes.
 */
public class StartUp {

	public static synchronized void init() throws ServletException {
		if (Environtment.getCoreResourceReference() == null) {
			MockServletContext context = new MockServletContext() {
				@Override
				public String getRealPath(String path) {
					return "/WEB-INF/classes".equals(path) ? new File("target/classes").getAbsolutePath() : super.getRealPath(path);
				}
			};
			new ServletStartUp().init(new MockServletConfig(context));
		}
	}
}
