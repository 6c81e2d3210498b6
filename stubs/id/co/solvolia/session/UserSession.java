/*
 * Stand-in for the framework library's UserSession: the logged-in user, the login time, the
 * group's privileges and the HTTP session.
 */
package id.co.solvolia.session;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import id.co.solvolia.beans.BasicUser;

public class UserSession implements Serializable {

	private static final long serialVersionUID = 1L;
	private BasicUser user;
	private Timestamp loginTime;
	private ArrayList<String> listPrivilege;
	private transient HttpSession currentSession;

	public BasicUser getUser() {
		return user;
	}

	public void setUser(BasicUser user) {
		this.user = user;
	}

	public Timestamp getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}

	public ArrayList<String> getListPrivilege() {
		return listPrivilege;
	}

	public void setListPrivilege(ArrayList<String> listPrivilege) {
		this.listPrivilege = listPrivilege;
	}

	public HttpSession getCurrentSession() {
		return currentSession;
	}

	public void setCurrentSession(HttpSession currentSession) {
		this.currentSession = currentSession;
	}
}
