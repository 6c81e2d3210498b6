package id.co.solvolia.webapp.startup;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.util.conversion.DecimalBasicCustom.ConversionInitializer;
import id.co.solvolia.webapp.security.accesspath.AccessPathFcd;

import javax.servlet.ServletContext;

/**
 * Setup environment, access path and conversion on startup
 * 
 */
public class JFXStartUp {
	public static void init(ServletContext ctx) {
		// Each failure is printed and stops the start-up, so nothing is served without the settings.
		try {
			// Load EnvironVar for App
			Environtment.setup(ctx.getRealPath("/WEB-INF/classes") + "/");
			AccessPathFcd.loadAccessPath();
			
			ConversionInitializer.init();
		} catch (GeneralException e1) {
			e1.printStackTrace();
			throw new IllegalStateException(e1.getMessage(), e1);
		} catch (Exception exc) {
			exc.printStackTrace();
			throw new IllegalStateException(exc.getMessage(), exc);
		}
	}
}
