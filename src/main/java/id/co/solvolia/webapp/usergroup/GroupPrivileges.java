/*
 * Plain holder that pairs a group id with a module id; a group with several modules needs one
 * instance per module.
 */
package id.co.solvolia.webapp.usergroup;

/**
 * A row of group_privilege: one module granted to a group.
 */
public class GroupPrivileges {

	private Long groupId;
	private String moduleId;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
}
