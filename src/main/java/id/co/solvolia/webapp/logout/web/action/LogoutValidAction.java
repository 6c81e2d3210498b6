/*
 * Ends the logged-in user's session on the server. execute reads the UserSession from the HTTP
 * session, passes its user to LoginFcd.doLogout and then unregisters the session, mapping a
 * ValidationException to the error result.
 */
package id.co.solvolia.webapp.logout.web.action;

import com.opensymphony.xwork2.ActionSupport;

import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.login.LoginFcd;
import id.co.solvolia.webapp.session.UserSessionManager;
import id.co.solvolia.webapp.user.User;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Sebagai server side validator untuk mengihandle mekanisme logout
 *
 */
public class LogoutValidAction extends ActionSupport implements ServletRequestAware {

    /**
     * Struts injects this through setServletRequest before execute runs; execute needs it to reach
     * the HTTP session.
     */
    private HttpServletRequest request;
    private User user = new User();

    public void setServletRequest(HttpServletRequest hsr) {
        this.request = hsr;
    }

    @Override
    public String execute() throws Exception {
        UserSession userSession = null;

        try {
            userSession = UserSessionManager.getFromSession(request.getSession());

            // Logout runs before the session is unregistered, so a ValidationException here leaves
            // the session registered.
            LoginFcd.doLogout(userSession.getUser());
            UserSessionManager.unregUserSession(userSession);

            return SUCCESS;

        } catch (ValidationException ve) {
            // The exception message is used as a resource key and looked up with getText.
            this.addActionError(this.getText(ve.getMessage()));
            return ERROR;
        }
    }
}
