/*
 * Static front for the privilege source: the database-backed instance is created when the class
 * loads, and every method delegates to it through source().
 */
package id.co.solvolia.webapp.security.privilege;

import java.util.ArrayList;
import java.util.HashMap;

public class PrivilegeSourceFactory {

    private static IPrivilegeSource sourceImpl = null;

    static {
        try {
            // A failure here is only printed, and the field stays null.
            sourceImpl = PrivilegeSourceDBImpl.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source, loaded again when loading it failed before, so a call gets the cause.
     */
    private static IPrivilegeSource source() throws Exception {
        if (sourceImpl == null) {
            sourceImpl = PrivilegeSourceDBImpl.getInstance();
        }
        return sourceImpl;
    }

    public static ArrayList<Privilege> getAllListPrivileges() throws Exception {
        return source().getAllListPrivileges();
    }

    public static HashMap<String, Privilege> getAllPrivileges() throws Exception {
        return source().getAllPrivileges();
    }

    public static HashMap<String, Privilege> getElementPrivileges() throws Exception {
        return source().getElementPrivileges();
    }

    public HashMap<String, Privilege> getMenuPrivileges() throws Exception {
        // This and getOthersPrivileges are instance methods, unlike the methods above, so callers
        // need a factory object to use them.
        return source().getMenuPrivileges();
    }

    public HashMap<String, Privilege> getOthersPrivileges() throws Exception {
        return source().getOthersPrivileges();
    }

}
