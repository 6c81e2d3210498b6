/*
 * Base for tests that go through the Struts dispatcher. Subclasses call run with an action name
 * and parameter pairs, then read the action, its texts and the user session. The mock request's
 * session lasts across runs within a test, so a login carries into later actions.
 */
package id.co.solvolia.webapp;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;

import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.session.UserSessionManager;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.junit.BeforeClass;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Runs the actions through Struts with the project's struts.xml, one session per test.
 */
public abstract class StrutsTest extends StrutsJUnit4TestCase<Object> {

	protected ActionProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		Fixture.init();
	}

	/** Keeps the request's HTTP session from one action to the next, as a browser does. */
	@Override
	protected void initSession(ActionContext context) {
		// The SessionMap writes through to the mock request's HttpSession, so the UserSession
		// stored at login is what AccessPathInterceptor finds on the next run.
		context.setSession(new SessionMap<String, Object>(request));
	}

	/** Runs the action with the parameters given as name, value pairs; returns its result. */
	protected String run(String action, String... parameters) throws Exception {
		// Parameters from the previous run are cleared but the session is kept, and a fresh
		// response is used for each run.
		request.removeAllParameters();
		response = new MockHttpServletResponse();
		// Parameters come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// when the last name has no value.
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		proxy = getActionProxy("/" + action + ".action");
		return proxy.execute();
	}

	protected ActionSupport action() {
		return (ActionSupport) proxy.getAction();
	}

	protected String text(String key) {
		return action().getText(key);
	}

	protected UserSession userSession() {
		// getSession(false) looks without creating a session, so a test can see that none exists,
		// as after logout.
		return request.getSession(false) == null ? null : UserSessionManager.getFromSession(request.getSession());
	}

	protected String login(String userId, String password) throws Exception {
		return run("LoginValid", "userId", userId, "userPassword", password);
	}

	/** Logs in a new user of the group, whose password needs no change. */
	protected String loginNewUser(long groupId) throws Exception {
		// This fixed password meets the policy PasswordTest checks, and Fixture sets it through
		// resetPassword so login needs no change step.
		String userId = Fixture.newUser(groupId, "Secret#123");
		login(userId, "Secret#123");
		return userId;
	}

	/** The message of the exception that the last action's exception mapping caught. */
	protected Object exceptionMessage() {
		// The value is read from the last invocation's value stack, so it only means something
		// right after run.
		return proxy.getInvocation().getStack().findValue("exception.message");
	}
}
