/*
 * Struts interceptor that decides, by action name, whether an invocation goes on, and the order of
 * its checks matters. The no-session list is tested before the session lookup. The onModule
 * parameter is applied to the session's user before the privilege check. The privilege check
 * accepts either the unchecked list or the paths PrivilegeFcd derives from the user's privileges.
 */
package id.co.solvolia.webapp.security.accesspath;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.session.UserSessionManager;

import java.util.Arrays;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.HttpParameters;
import org.apache.struts2.dispatcher.Parameter;

/**
 * Lets the actions of urlNoSession through; sends a request without a user session to the
 * login page; lets urlNoPrivilegeCheck through; otherwise allows only the paths of the user's
 * privileges. The request's onModule goes to the session's user, not to the action.
 */
public class AccessPathInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 1L;

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		String action = invocation.getProxy().getActionName();
		// This test comes before the session lookup, so these actions run even when no session
		// exists.
		if (AccessPathFcd.getUrlNoSession().contains(action)) {
			return invocation.invoke();
		}
		UserSession userSession = UserSessionManager.getFromSession(ServletActionContext.getRequest().getSession());
		if (userSession == null) {
			return "login";
		}
		ActionContext context = invocation.getInvocationContext();
		HttpParameters parameters = context.getParameters();
		Parameter onModule = parameters.get("onModule");
		// onModule is stored even when the privilege check below then refuses the action. Removing
		// it from the parameters keeps it from reaching the action's own setters.
		if (onModule.isDefined()) {
			userSession.getUser().setOnModule(onModule.getValue());
			context.setParameters(parameters.remove("onModule"));
		}
		if (AccessPathFcd.getUrlNoPrivilegeCheck().contains(action)
				|| Arrays.asList(PrivilegeFcd.setUserAccessPath(userSession.getListPrivilege())).contains(action)) {
			return invocation.invoke();
		}
		return "noPrivilege";
	}
}
