/*
 * Source of privilege definitions: one list of all privileges, plus maps keyed by module id for
 * all privileges and for each type.
 */
package id.co.solvolia.webapp.security.privilege;

import java.util.ArrayList;
import java.util.HashMap;

public interface IPrivilegeSource {

    public ArrayList<Privilege> getAllListPrivileges() throws Exception;

    public HashMap<String, Privilege> getAllPrivileges() throws Exception;

    public HashMap<String, Privilege> getElementPrivileges() throws Exception;

    /**
     * In PrivilegeSourceDBImpl this map also includes menu folders.
     */
    public HashMap<String, Privilege> getMenuPrivileges() throws Exception;

    public HashMap<String, Privilege> getOthersPrivileges() throws Exception;

}
