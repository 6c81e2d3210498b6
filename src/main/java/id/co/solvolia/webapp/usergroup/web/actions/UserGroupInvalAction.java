/*
 * Prepares the create and update forms for a user group by loading the menu privileges into the
 * module session. Both methods store the flat list under CHECKBOX_MENU, which the validating
 * action later reads back to know which checkboxes to look for, and a menu tree under USERMENU for
 * display.
 */
package id.co.solvolia.webapp.usergroup.web.actions;

import id.co.solvolia.standardization.IInvalAction;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.usergroup.UserGroup;
import id.co.solvolia.webapp.usergroup.UserGroupFcd;

import java.util.ArrayList;

public class UserGroupInvalAction extends JFXActionSupport  implements IInvalAction {
	private String selectedGroup;
	private ArrayList<Privilege> rsl;
	private UserGroup ug;
	
	/**
	 * A new group has no chosen privileges yet, so the tree is built from the full list alone.
	 */
	public String prepareCreate() throws Exception {
		rsl = UserGroupFcd.getMenuPrivileges();
		saveToModuleSession("CHECKBOX_MENU",rsl);
		
		saveToModuleSession("USERMENU",UserGroupFcd.getTreeAllMenu(rsl));
		return SUCCESS;
	}
	
	public String prepareUpdate() throws Exception {
		// selectedGroup must hold a decimal number; a null or non-numeric value makes Long.valueOf
		// throw NumberFormatException before anything is stored.
		ug = UserGroupFcd.getDetail(Long.valueOf(selectedGroup), null);
		rsl = UserGroupFcd.getMenuPrivileges();
		saveToModuleSession("CHECKBOX_MENU",rsl);
		
		// The group's current privileges are passed with the full list so the tree can show them
		// as already chosen.
		saveToModuleSession("USERMENU",UserGroupFcd.getTreeMenus(rsl,PrivilegeFcd.getGroupPrivileges(Long.valueOf(selectedGroup))));
		
		return SUCCESS;
	}
	
	public Object getModel() {
		return ug;
	}
	
	public String getSelectedGroup() {
		return selectedGroup;
	}
	public void setSelectedGroup(String selectedGroup) {
		this.selectedGroup = selectedGroup;
	}
	public ArrayList<Privilege> getRsl() {
		return rsl;
	}
	public void setRsl(ArrayList<Privilege> rsl) {
		this.rsl = rsl;
	}
	public UserGroup getUg() {
		return ug;
	}
	public void setUg(UserGroup ug) {
		this.ug = ug;
	}
	
}
