package id.co.solvolia.webapp.security.privilege;

import java.util.ArrayList;
import java.util.HashMap;

public class PrivilegeSourceFactory {

    private static IPrivilegeSource sourceImpl = null;

    static {
        try {
            sourceImpl = PrivilegeSourceDBImpl.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<Privilege> getAllListPrivileges() throws Exception {
        return sourceImpl.getAllListPrivileges();
    }

    public static HashMap<String, Privilege> getAllPrivileges() throws Exception {
        return sourceImpl.getAllPrivileges();
    }

    public static HashMap<String, Privilege> getElementPrivileges() throws Exception {
        return sourceImpl.getElementPrivileges();
    }

    public HashMap<String, Privilege> getMenuPrivileges() throws Exception {
        return sourceImpl.getMenuPrivileges();
    }

    public HashMap<String, Privilege> getOthersPrivileges() throws Exception {
        return sourceImpl.getOthersPrivileges();
    }

}
