/*
 * Contract for rendering the access-right UI as a string from a keyed privilege map and the
 * privileges already selected.
 */
package id.co.solvolia.webapp.usergroup.matrix;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.security.privilege.Privilege;

import java.util.ArrayList;
import java.util.TreeMap;

public interface IUserAccessRight {
    public String getUserAccessUI(TreeMap<String, Privilege> menuMap, ArrayList<String> selectedPrivileges) throws GeneralException;
}
