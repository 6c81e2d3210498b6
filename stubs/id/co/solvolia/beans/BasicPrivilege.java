/*
 * Stand-in for the framework library's BasicPrivilege: one module of the privilege tree; path
 * holds the action names the module may call.
 */
package id.co.solvolia.beans;

import java.io.Serializable;

public class BasicPrivilege implements Serializable {

	private static final long serialVersionUID = 1L;
	private String moduleId;
	private String parentId;
	private String moduleName;
	private String type;
	private String url;
	private String[] path;

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String[] getPath() {
		return path;
	}

	public void setPath(String[] path) {
		this.path = path;
	}
}
