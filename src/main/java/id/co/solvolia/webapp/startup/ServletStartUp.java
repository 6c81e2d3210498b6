package id.co.solvolia.webapp.startup;

import id.co.solvolia.parameter.Parameter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ServletStartUp extends HttpServlet {

	private static final long serialVersionUID = -1650419598484671475L;

	@Override
	public void init() throws ServletException {
		JFXStartUp.init(getServletContext());
		// This runs only once JFXStartUp.init has succeeded: a failure there stops the start.
		Parameter.register();
	}

	@Override
	public void destroy() {
		super.destroy();
	}
	
}
