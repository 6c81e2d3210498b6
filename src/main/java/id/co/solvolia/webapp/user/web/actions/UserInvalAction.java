package id.co.solvolia.webapp.user.web.actions;

import id.co.solvolia.standardization.IInvalAction;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

/**
 * A class extends {@link JFXActionSupport} to implement methods
 * {@link IInvalAction#prepareCreate()} and
 * {@link IInvalAction#prepareUpdate()} and properties <em>selectedUser</em>
 * and <em>user</em>.
 * 
 */
public class UserInvalAction extends JFXActionSupport implements IInvalAction {

	/** User ID */
	private String  selectedUser;

	/** the selected {@link User} object. */
	private User     user;

	/**
	 * Implements method {@link IInvalAction#prepareCreate()}
	 * 
	 * @see id.co.solvolia.standardization.IInvalAction#prepareCreate()
	 */
	public String prepareCreate() throws Exception {
		// Nothing is loaded for a new entry, so user keeps whatever was set on it, which is null
		// by default.
		return "success";
	}

	/**
	 * Retrieves the detail of user from database.
	 * 
	 * @return String value with "success".
	 * @throws Exception
	 *             if any errors occurs.
	 */
	public String prepareUpdate() throws Exception {
		// selectedUser must already hold the ID to edit. The result of getDetail replaces user
		// even when nothing is found for that ID.
		this.user = UserFcd.getDetail(this.selectedUser);
		return "success";
	}

	/**
	 * Returns the user ID.
	 * 
	 * @return String value of user ID.
	 */
	public String getSelectedUser() {
		return this.selectedUser;
	}

	/**
	 * Using this method to set the ID of the selected user.
	 * 
	 * @param selectedUser
	 *            value of selectedUser.
	 */
	public void setSelectedUser(String selectedUser) {
		this.selectedUser = selectedUser;
	}

	/**
	 * Returns the selected {@link User} object.
	 * 
	 * @return {@link User} object.
	 */
	public User getUser() {
		return this.user;
	}

	/**
	 * Using this method to set the selected {@link User} object.
	 * 
	 * @param user
	 *            The User object selected.
	 */
	public void setUser(User user) {
		this.user = user;
	}

}
