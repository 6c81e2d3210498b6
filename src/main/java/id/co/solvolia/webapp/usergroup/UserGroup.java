/*
 * Serializable bean for a user group record, holding the name, a status, and the create, update
 * and delete audit columns. The constructors fill only the id and name, optionally the status.
 * Every other field stays null until its setter runs.
 */
package id.co.solvolia.webapp.usergroup;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A row of ms_user_group.
 */
public class UserGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long groupId;
	private String groupName;
	private String recStatus;
	private String createBy;
	private Timestamp createDate;
	private String updateBy;
	private Timestamp updateDate;
	private String deleteBy;
	private Timestamp deleteDate;

	public UserGroup() {
	}

	/**
	 * A null groupId is accepted; LoginTest passes one when it creates a group and later reads the
	 * id back by name.
	 */
	public UserGroup(Long groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

	/**
	 * Delegates to the two-argument constructor, then adds the status.
	 */
	public UserGroup(Long groupId, String groupName, String recStatus) {
		this(groupId, groupName);
		this.recStatus = recStatus;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getRecStatus() {
		return recStatus;
	}

	public void setRecStatus(String recStatus) {
		this.recStatus = recStatus;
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

	public String getDeleteBy() {
		return deleteBy;
	}

	public void setDeleteBy(String deleteBy) {
		this.deleteBy = deleteBy;
	}

	public Timestamp getDeleteDate() {
		return deleteDate;
	}

	public void setDeleteDate(Timestamp deleteDate) {
		this.deleteDate = deleteDate;
	}
}
