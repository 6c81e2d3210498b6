/*
 * Extends UserSession with one mutable menu string held alongside the inherited session data.
 */
package id.co.solvolia.webapp.session;

import id.co.solvolia.session.UserSession;

public class UserSessionImpl extends UserSession {
	String menu;
	
	public String getMenu() {
		return menu;
	}
	public void setMenu(String menu) {
		this.menu = menu;
	}

}
