/*
 * Bean for a user record. It adds group, status, login attempt count, last login and audit columns
 * to what BasicUser carries. The fields are plain storage with no validation.
 */
package id.co.solvolia.webapp.user;

import id.co.solvolia.beans.BasicUser;

import java.sql.Timestamp;

/**
 * A row of ms_user.
 */
public class User extends BasicUser {

	private static final long serialVersionUID = 1L;
	private Long groupId;
	private String recStatus;
	/**
	 * Boxed fields such as groupId and loginTried stay null until they are set, so an unset value
	 * can be told apart from zero.
	 */
	private Integer loginTried;
	private Timestamp lastLogin;
	private String createBy;
	private Timestamp createDate;
	private String updateBy;
	private Timestamp updateDate;

	public User() {
	}

	/**
	 * Sets only the id and status, leaving every other field null. The tests use new User(id,
	 * null) as a change record for UserFcd.update, with only the fields to change filled in.
	 */
	public User(String userId, String recStatus) {
		setUserId(userId);
		this.recStatus = recStatus;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getRecStatus() {
		return recStatus;
	}

	public void setRecStatus(String recStatus) {
		this.recStatus = recStatus;
	}

	public Integer getLoginTried() {
		return loginTried;
	}

	public void setLoginTried(Integer loginTried) {
		this.loginTried = loginTried;
	}

	public Timestamp getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(Timestamp lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public Timestamp getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}
}
