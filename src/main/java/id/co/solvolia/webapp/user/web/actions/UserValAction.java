package id.co.solvolia.webapp.user.web.actions;

import id.co.solvolia.session.UserSession;
import id.co.solvolia.standardization.IValAction;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.helper.HelperUtil;
import id.co.solvolia.webapp.session.UserSessionManager;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

/**
 * A class extends {@link JFXActionSupport} that implements methods
 * {@link #validate()}, {@link #doCreate()}, {@link #doUpdate()} and
 * {@link #doDelete()}. Also this class provides property <em>user</em>.
 * 
 */
public class UserValAction extends JFXActionSupport implements IValAction {

	/**
	 * a {@link User} object.
	 */
	private User		user		= new User();

	/**
	 * Validates that the user ID, user name and group are filled in.
	 */
	public void validate() {
		// All three checks run, so every missing field is reported at once, not just the first.
		if (HelperUtil.isEmpty(this.user.getUserId())) {
			addActionError(getText("error.user.id.cannot.empty"));
		}
		if (HelperUtil.isEmpty(this.user.getUserName())) {
			addActionError(getText("error.user.name.cannot.empty"));
		}
		if (HelperUtil.isEmpty(this.user.getGroupId())) {
			addActionError(getText("error.user.group.cannot.empty"));
		}
	}

	/**
	 * Implements method {@link IValAction#doCreate()}.
	 * 
	 * @see id.co.solvolia.standardization.IValAction#doCreate()
	 */
	public String doCreate() throws Exception {
		// A UserSession must exist in the HTTP session; its user is recorded as the actor of the
		// change.
		UserSession userSession = UserSessionManager.getFromSession(this
				.getRequest().getSession());
		UserFcd.create(this.user, userSession.getUser());
		// The message is added only after create returns; if it throws, no message is added.
		addActionMessage("New User with ID " + this.user.getUserId()
				+ " has been sucessfully CREATED");

		return "success";
	}

	/**
	 * Implements method {@link IValAction#doUpdate()}
	 * 
	 * @see id.co.solvolia.standardization.IValAction#doUpdate()
	 */
	public String doUpdate() throws Exception {
		UserSession userSession = UserSessionManager.getFromSession(this
				.getRequest().getSession());
		// "Update User" is passed with the actor as the description of this change.
		UserFcd.update(this.user, userSession.getUser(), "Update User");
		addActionMessage("User with ID " + this.user.getUserId()
				+ " has been sucessfully UPDATED");
		return "success";
	}

	/**
	 * Implements method {@link IValAction#doDelete()}
	 * 
	 * @see id.co.solvolia.standardization.IValAction#doDelete()
	 */
	public String doDelete() throws Exception {
		UserSession userSession = UserSessionManager.getFromSession(this
				.getRequest().getSession());
		// Only the user ID is sent; the other fields of user play no part in the delete.
		UserFcd.delete(this.user.getUserId(), userSession.getUser());
		addActionMessage("User with ID " + this.user.getUserId()
				+ " has been sucessfully DELETED");
		return "success";
	}

	/**
	 * Returns the <strong>user</strong> as {@link User} object.
	 * 
	 * @return <strong>user</strong> as {@link User} object.
	 */
	public User getUser() {
		return this.user;
	}

	/**
	 * Using this method to set the <strong>user</strong> as {@link User} object
	 * 
	 * @param user
	 *            The user object to set.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Returns the <strong>user</strong> property as the model.
	 */
	public Object getModel() {
		// The model is the same object as user, so values bound to the model are what validate and
		// the do methods read.
		return this.user;
	}
}
