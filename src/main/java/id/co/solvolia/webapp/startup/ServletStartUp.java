package id.co.solvolia.webapp.startup;

import id.co.solvolia.parameter.Parameter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ServletStartUp extends HttpServlet {

	private static final long serialVersionUID = -1650419598484671475L;

	@Override
	public void init() throws ServletException {
		JFXStartUp.init(getServletContext());
		// This runs even if JFXStartUp.init failed, because that method swallows its own
		// exceptions.
		Parameter.register();
	}

	@Override
	public void destroy() {
		super.destroy();
	}
	
}
