/*
 * Struts action behind the login form. userId, userPassword and the servlet request are set on it
 * first. doAuthenticate then authenticates through LoginFcd, attaches the menu built from the
 * session's privileges, registers the session against the request and picks the next result. The
 * result is SUCCESS, "change.password" when the passwordPolicy bean reports the last change date
 * as expired, or ERROR with an action error.
 */
package id.co.solvolia.webapp.login.web.action;

import com.opensymphony.xwork2.ActionSupport;

import id.co.solvolia.core.context.ContextLoader;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.login.LoginFcd;
import id.co.solvolia.webapp.password.IPasswordPolicy;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.session.UserSessionImpl;
import id.co.solvolia.webapp.session.UserSessionManager;
import id.co.solvolia.webapp.user.User;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

public class LoginValidAction extends ActionSupport implements ServletRequestAware
{
	private static final long serialVersionUID = 1L;
	private HttpServletRequest request;
	private String userId;
	private String userPassword;

	public String doAuthenticate()
	{
		UserSession userSession = null;
		// The User only carries the two form values into authenticate.
		User user = new User();
		user.setUserId(getUserId());
		user.setUserPassword(getUserPassword());

		try
		{
			userSession = LoginFcd.authenticate(user.getUserId(), user.getUserPassword());
			((UserSessionImpl) userSession).setMenu(PrivilegeFcd.getUserMenu(userSession.getListPrivilege()));

			// Registration happens before the password-age check, so a user sent to
			// change.password already has a registered session.
			UserSessionManager.registerUserSession(userSession, request);
			
			
			IPasswordPolicy passwordPolicy = (IPasswordPolicy) ContextLoader.getBean("passwordPolicy");

			if (!passwordPolicy.isExpired(userSession.getUser().getChangePasswordDate()))
			{
				return SUCCESS;
			}
			else
			{
				return "change.password";
			}
			
		} catch (ValidationException e)
		{
			// Validation messages are resource keys such as error.user.not.exist, so they are
			// translated with getText; other exceptions show their raw message instead.
			addActionError(getText(e.getMessage()));
			return ERROR;
		} catch (Exception e)
		{
			e.printStackTrace();
			addActionError(e.getMessage());
			return ERROR;
		}
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getUserPassword()
	{
		return userPassword;
	}

	public void setUserPassword(String userPassword)
	{
		this.userPassword = userPassword;
	}

	public void setServletRequest(HttpServletRequest servletRequest)
	{
		// Must be set before doAuthenticate runs, because request is passed to
		// registerUserSession.
		this.request = servletRequest;
		
	}
	
}
