package id.co.solvolia.webapp.user.web.actions;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.helper.HelperUtil;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

import java.util.List;

/**
 * Search screen action. Criteria are kept in the module session, so a later search without
 * criteria repeats the last one.
 */
public class UserMainAction extends JFXActionSupport {

	private static final long	serialVersionUID	= -4634774291427048936L;

	/**
	 * a {@link List} that contains the result of search.
	 */
	private List				rsl;

	/**
	 * a {@link User} object that used for search the user data.
	 */
	private User				searchUser			= null;

	private Boolean				searchTrigger;

	/**
	 * Initializes the <em>searchUser</em> as a new User object.
	 */
	public Object getModel() {
		// Each call replaces searchUser with a fresh User, discarding any criteria held before.
		this.searchUser = new User();
		return this.searchUser;
	}

	/**
	 * Searches the user data, falling back to the criteria stored in the
	 * module session when no criteria are given.
	 * 
	 * @return {@link String} value with "success".
	 * @throws GeneralException
	 *             Please refer to {@link UserFcd#searchUser(User, JfxGrid)}.
	 * @throws Exception
	 */
	public String doSearch() throws GeneralException, Exception {
		// Session criteria are used only when this request brought no criteria; given criteria
		// always win.
		if(HelperUtil.isNothing(this.searchUser) 
				&& !HelperUtil.isNothing(this.getFromModuleSession("searchUser"))){
			this.searchUser = (User) this
					.getFromModuleSession("searchUser");
		}
		this.rsl = UserFcd.searchUser(this.searchUser, getJfxGrid());
		setGridProperties(jfxGrid);
		// Saved after the search, so the stored criteria are the ones this result was built from.
		this.saveToModuleSession("searchUser", this.searchUser);
		return "success";
	}

	/**
	 * Returns the <strong>rsl</strong> as {@link List} that return the result
	 * of searching user data.
	 * 
	 * @return {@link List} object
	 */
	public List getRsl() {
		return this.rsl;
	}

	/**
	 * Using this method to set {@link List} value for search result.
	 * 
	 * @param rsl
	 *            of the search result.
	 */
	public void setRsl(List rsl) {
		this.rsl = rsl;
	}

	public Boolean getSearchTrigger() {
		return searchTrigger;
	}

	public void setSearchTrigger(Boolean searchTrigger) {
		this.searchTrigger = searchTrigger;
	}

}
