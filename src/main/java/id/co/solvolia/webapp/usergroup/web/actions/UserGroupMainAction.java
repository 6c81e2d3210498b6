/*
 * Lists active user groups whose name matches a search term. The term is kept in the module
 * session, so a later request without one repeats the same search.
 */
package id.co.solvolia.webapp.usergroup.web.actions;

import id.co.solvolia.webapp.GeneralConstants;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.helper.HelperUtil;
import id.co.solvolia.webapp.usergroup.UserGroup;
import id.co.solvolia.webapp.usergroup.UserGroupFcd;

import java.util.List;

public class UserGroupMainAction extends JFXActionSupport  {
	private List<UserGroup> rsl;
	private String searchGroupName;
	
	public String doSearch() throws Exception {
		// An empty term falls back to the stored one; if none is stored it becomes the empty
		// string and is searched as such.
		if(HelperUtil.isNothing(searchGroupName)) {
			if(!HelperUtil.isNothing(getFromModuleSession("searchGroupName"))) {
				searchGroupName = String.valueOf(getFromModuleSession("searchGroupName"));
			} else {
				searchGroupName = "";
			}
		}
		
		// The probe group carries a null id, the search name and the active record status.
		rsl = UserGroupFcd.getGroups(new UserGroup(null,searchGroupName,GeneralConstants.REC_STATUS_ACTIVE),getJfxGrid());
		setGridProperties(jfxGrid);
		saveToModuleSession("searchGroupName", searchGroupName);
		
		return SUCCESS;
	}
   
	public List getRsl() {
		return rsl;
	}

	public void setRsl(List rsl) {
		this.rsl = rsl;
	}

	public String getSearchGroupName() {
		return searchGroupName;
	}

	public void setSearchGroupName(String searchGroupName) {
		this.searchGroupName = searchGroupName;
	}
    
}
