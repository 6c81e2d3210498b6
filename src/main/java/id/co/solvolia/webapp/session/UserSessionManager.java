package id.co.solvolia.webapp.session;

import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.util.Util;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * UserSessionManager
 * - Mendeteksi Session Http mana yang sudah ditutup (expired) oleh Container
 * - Meregister UserSession ke Session Http
 * - Meregistrasikan Login User pada hashtable (hanya UserID)
 * 
 *
 */
public class UserSessionManager implements HttpSessionListener {
	
	/**
	 * Holds one entry per logged-in user id, with the id as both key and value. The table is
	 * shared by all requests, and Hashtable synchronizes each call.
	 */
	private static Hashtable<String, String> userLoggedIn = new Hashtable<String, String>();
	
	public void sessionCreated(HttpSessionEvent event) {
	}
	
	/**
	 * The container calls this when a session expires or is invalidated. It drops the user's id,
	 * but only if the session held a UserSession.
	 */
	public void sessionDestroyed(HttpSessionEvent event) {
		UserSession userSession = getFromSession(event.getSession());
		if (Util.isSomething(userSession)) {
			userLoggedIn.remove(userSession.getUser().getUserId());
		}
	}
	
	public static UserSession getFromSession(HttpSession session) {
		return (UserSession) session.getAttribute("USERSESSION");
	}
	
	/**
	 * Register User Session into HttpSession Object
	 * @param userSession
	 * @param request
	 * @throws ValidationException
	 */
	public static void registerUserSession(UserSession userSession, HttpServletRequest request) throws ValidationException {
		// getSession() creates a new HTTP session when the request has none.
		HttpSession session = request.getSession();
		/*Set To Session*/
		session.setAttribute("USERSESSION", userSession);
		userSession.setCurrentSession(session);
		// A repeated login with the same user id leaves the single existing entry as it is.
		if (!userLoggedIn.containsKey(userSession.getUser().getUserId())) {
			userLoggedIn.put(userSession.getUser().getUserId(), userSession.getUser().getUserId());
		}
	}
	
	public static void unregUserSession(UserSession userSession) throws ValidationException {
		// Invalidating the session makes the container call sessionDestroyed, which removes the
		// user id from the table.
		if (userSession!=null && userSession.getCurrentSession()!=null) userSession.getCurrentSession().invalidate();
	}
	
}
