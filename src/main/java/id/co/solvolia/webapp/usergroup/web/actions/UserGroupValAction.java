/*
 * Validates and saves a user group with its module privileges. validate() checks the name, reads
 * the privilege list stored by the preparing action, gathers the ticked modules into userPriv and
 * rebuilds the menu tree, so the form redisplays with the same ticks. doCreate and doUpdate then
 * hand userPriv to the facade.
 */
package id.co.solvolia.webapp.usergroup.web.actions;

import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.standardization.IValAction;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.helper.HelperUtil;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.session.UserSessionManager;
import id.co.solvolia.webapp.usergroup.UserGroup;
import id.co.solvolia.webapp.usergroup.UserGroupFcd;

import java.util.ArrayList;

/**
 * Implement validation of UI.
 */
public class UserGroupValAction extends JFXActionSupport implements IValAction  {
	private String statusMessage="";
	private String oldGroupName = "";
	private UserGroup ug = new UserGroup();
	
	private ArrayList rsl;
	private ArrayList userPriv = new ArrayList();
	
	public void validate() {
		if (HelperUtil.isEmpty(ug.getGroupName())) {
			addActionError(getText("error.user.group.name.cannot.empty"));
		}
		
		// The list must already be in the module session; if it is missing, the loop below throws
		// and the exception message becomes an action error instead of escaping.
		rsl = (ArrayList) getFromModuleSession("CHECKBOX_MENU");
    	try {                    	
    		// collect the modules whose checkbox was ticked in the request
    		for(Object o : rsl) {
    			Privilege p = (Privilege)o;
    			// An unticked checkbox sends no parameter, and String.valueOf turns that null into
    			// the text "null", so the comparison matches only "on" and does not throw.
    			String check = String.valueOf(getRequest().getParameter("chk_"+p.getModuleId()));
				if(check.equals("on")){ 
					userPriv.add(p.getModuleId());
				}
    		}
    		saveToModuleSession("USERMENU",UserGroupFcd.getTreeMenus(rsl,userPriv));
    	}catch(Exception e) {
    		addActionError(e.getMessage());
    	}
	}
	
	/**
	 * Relies on validate having filled userPriv and rsl on this same instance; the creating user
	 * comes from the HTTP session.
	 */
	public String doCreate() throws ValidationException, Exception {
		UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());
		UserGroupFcd.createNew(ug, userPriv, userSession.getUser());
		
		// Clearing the ticks and rebuilding the tree leaves the form ready for another new group
		// with nothing selected.
		userPriv.clear();
		saveToModuleSession("USERMENU",UserGroupFcd.getTreeMenus(rsl,userPriv));
		
		addActionMessage("New Group named "+ ug.getGroupName() + " has been sucessfully CREATED");
		return SUCCESS;
	}

	public String doUpdate() throws Exception {
		UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());
		// The previous name travels with the edited group; userPriv again comes from validate.
		UserGroupFcd.modify(oldGroupName, ug, userPriv, userSession.getUser());
		addActionMessage("Group "+ ug.getGroupName() + " has been sucessfully MODIFIED");		
		
		return SUCCESS;
	}
	
	public String doDelete() throws Exception {
		final UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());
		UserGroupFcd.delete(ug, userSession.getUser());
		addActionMessage("Group "+ ug.getGroupName() + " has been sucessfully REMOVED");		
		
		// A fresh group replaces the deleted one, so the model the form reads after removal is
		// empty.
		ug = new UserGroup();
		return SUCCESS;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public UserGroup getUg() {
		return ug;
	}

	public void setUg(UserGroup ug) {
		this.ug = ug;
	}

	public ArrayList getRsl() {
		return rsl;
	}

	public void setRsl(ArrayList rsl) {
		this.rsl = rsl;
	}

	public String getOldGroupName() {
		return oldGroupName;
	}

	public void setOldGroupName(String oldGroupName) {
		this.oldGroupName = oldGroupName;
	}

	public Object getModel() {
		return ug;
	}
}
