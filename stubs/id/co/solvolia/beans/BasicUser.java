/*
 * Stand-in for the framework library's BasicUser: the user known to every module; onModule is
 * the module the user works in, not a column.
 */
package id.co.solvolia.beans;

import java.io.Serializable;
import java.sql.Timestamp;

public class BasicUser implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private String userPassword;
	private Timestamp changePasswordDate;
	private String onModule;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public Timestamp getChangePasswordDate() {
		return changePasswordDate;
	}

	public void setChangePasswordDate(Timestamp changePasswordDate) {
		this.changePasswordDate = changePasswordDate;
	}

	public String getOnModule() {
		return onModule;
	}

	public void setOnModule(String onModule) {
		this.onModule = onModule;
	}
}
