/*
 * Stand-in for the framework library's Activity: one row of the activity log (lg_activities).
 */
package id.co.solvolia.beans;

import java.io.Serializable;
import java.sql.Timestamp;

public class Activity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String moduleId;
	private String objectId;
	private String description;
	private String logBy;
	private Timestamp logDate;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLogBy() {
		return logBy;
	}

	public void setLogBy(String logBy) {
		this.logBy = logBy;
	}

	public Timestamp getLogDate() {
		return logDate;
	}

	public void setLogDate(Timestamp logDate) {
		this.logDate = logDate;
	}
}
