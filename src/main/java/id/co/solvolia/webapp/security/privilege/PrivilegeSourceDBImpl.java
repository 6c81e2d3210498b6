/*
 * Database-backed privilege source kept as a single instance. The constructor loads all rows of
 * ms_privilege once into a list and into a map by module id, and the per-type maps are filled from
 * that list on request. All later reads come from memory, so database changes are not seen by this
 * instance.
 */
package id.co.solvolia.webapp.security.privilege;

import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.util.Util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class PrivilegeSourceDBImpl implements IPrivilegeSource {

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PrivilegeSourceDBImpl impl = null;
    private HashMap<String, Privilege> htPrivileges = new HashMap<String, Privilege>();
    private HashMap<String, Privilege> htElPrivileges = new HashMap<String, Privilege>();
    private HashMap<String, Privilege> htMenuPrivileges = new HashMap<String, Privilege>();
    private HashMap<String, Privilege> htOtherPrivileges = new HashMap<String, Privilege>();
    private ArrayList<Privilege> listPrivilege = new ArrayList<Privilege>();

    private PrivilegeSourceDBImpl() throws Exception {
        init();

    }

    public static PrivilegeSourceDBImpl getInstance() throws Exception {
        if (impl == null) {
            synchronized (PrivilegeSourceDBImpl.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from loading twice. If the constructor throws, impl stays null and the
                // next call tries again.
                if (impl == null) {
                    impl = new PrivilegeSourceDBImpl();
                }
            }
        }
        return impl;
    }

    public void init() throws Exception {
        DBConnection dbconn = null;
        try {

            dbconn = new DBConnection();
            SQLStandard sql = new SQLStandard(dbconn);

            // Reads ms_privilege with no field list, criteria or ordering given, mapping each row
            // to a Privilege.
            listPrivilege = sql.executeQueryList("ms_privilege", null, null, null, Privilege.class);
            if (Util.isSomething(listPrivilege)) {
                for (Privilege p : listPrivilege) {
                    // For a duplicated module id, the map keeps the last row while the list keeps
                    // both.
                    htPrivileges.put(p.getModuleId(), p);
                }
            }
        } catch (SQLException e) {
            // The SQLException is rethrown wrapped; the finally block closes the connection either
            // way.
            throw new Exception(e);

        } finally {

            if (dbconn != null) {
                dbconn.close();
            }
        }
    }

    @Override
    public ArrayList<Privilege> getAllListPrivileges() throws Exception {
        return listPrivilege;
    }

    @Override
    public HashMap<String, Privilege> getAllPrivileges() {
        return htPrivileges;
    }

    @Override
    public synchronized HashMap<String, Privilege> getElementPrivileges() {
        // Each call scans the whole list again and puts the matches into the same map, which is
        // returned itself rather than copied.
        if (Util.isSomething(listPrivilege)) {
            for (Privilege p : listPrivilege) {
                if (p.getType().equals(Privilege.TYPE_ELEMENT)) {
                    htElPrivileges.put(p.getModuleId(), p);
                }
            }
        }
        return htElPrivileges;
    }

    @Override
    public synchronized HashMap<String, Privilege> getMenuPrivileges() {
        if (Util.isSomething(listPrivilege)) {
            for (Privilege p : listPrivilege) {
                // Menu folders count as menu privileges.
                if (p.getType().equals(Privilege.TYPE_MENU) || p.getType().equals(Privilege.TYPE_MENU_FOLDER)) {
                    htMenuPrivileges.put(p.getModuleId(), p);
                }
            }
        }
        return htMenuPrivileges;
    }

    @Override
    public synchronized HashMap<String, Privilege> getOthersPrivileges() {
        if (Util.isSomething(listPrivilege)) {
            for (Privilege p : listPrivilege) {
                if (p.getType().equals(Privilege.TYPE_OTHERS)) {
                    htOtherPrivileges.put(p.getModuleId(), p);
                }
            }
        }
        return htOtherPrivileges;
    }

}
