/*
 * Builds menu trees and access lists from privilege data. createHierarchy turns a user's privilege
 * ids into a tree of top-level privileges with nested children, getUserMenu passes that tree to
 * the "menuGenerator" bean, and setUserAccessPath joins the paths of the granted privileges.
 * Lookups go through PrivilegeSourceFactory, and getGroupPrivileges reads a group's module ids
 * from the group_privilege table.
 */
package id.co.solvolia.webapp.security.privilege;

import id.co.solvolia.core.context.ContextLoader;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.webapp.HTMLMenu.IMenuGenerator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.springframework.beans.BeanUtils;

/**
 *<p>
 * Class untuk melakukan pengecekan 
 * apakah url yg di akses via web legitimate atau tidak
 *</p>
*/
public class PrivilegeFcd {

    private static Privilege copy(Privilege src, Privilege dest) {
        // Spring BeanUtils copies every readable property into dest, including the childs map
        // reference, so the copy shares its children with src.
        BeanUtils.copyProperties(src, dest);
        return dest;
    }

    public static TreeMap<String, Privilege> createHierarchy(ArrayList userPrivileges) throws GeneralException {

        TreeMap<String, Privilege> root = new TreeMap<String, Privilege>();

        try {
            HashMap<String, Privilege> temp = new HashMap<String, Privilege>();

            // The clone copies only the map; the Privilege objects inside are the source's own, so
            // setChilds below changes them as well.
            HashMap<String, Privilege> allPrivilege = (HashMap) PrivilegeFcd.getAllPrivileges().clone();
            final StringBuilder currentPriv = new StringBuilder();

            for (Object p : userPrivileges) {

                currentPriv.delete(0, currentPriv.length());
                // Entries may be module id strings or Privilege objects; either way they yield the
                // id to look up.
                if (p.getClass().equals(String.class)) {
                    currentPriv.append(p);
                } else {
                    currentPriv.append(((Privilege) p).getModuleId());
                }

                // An id missing from allPrivilege gives a null source, which BeanUtils rejects;
                // that exception is wrapped in GeneralException below.
                Privilege current = copy(allPrivilege.get(currentPriv.toString()), new Privilege());

                Privilege parent = null;
                Privilege save = new Privilege();

                if (current.getParentId() != null && !current.getParentId().trim().equals("")) {

                    // naik terus ke parent sampai root, sambil menggantungkan child ke parent-nya
                    while (current.getParentId() != null && !current.getParentId().trim().equals("")) {

                        // The first time a parent is reached it gets a fresh child map and is
                        // recorded in temp; later children of the same parent reuse that entry, so
                        // siblings collect under one map.
                        if (temp.get(current.getParentId()) == null) {
                            parent = allPrivilege.get(current.getParentId());

                            parent.setChilds(new TreeMap<String, Privilege>());
                        } else {
                            parent = temp.get(current.getParentId());
                        }

                        save = new Privilege();
                        // The parent receives a copy, so reusing current for the next level does
                        // not alter the child already hung.
                        save = copy(current, save);

                        parent.assignChild(current.getModuleId(), save);

                        temp.put(parent.getModuleId(), parent);

                        // current becomes a copy of the parent, sharing its child map, and the
                        // loop climbs until a privilege has no parentId. For example, if C has
                        // parent B and B has parent A, C is hung under B, B under A, and A ends up
                        // in root.
                        current = copy(parent, current);

                    }

                }

                // tambah current ke dalam tree
                root.put(current.getModuleId(), current);
            }

            // Root is keyed by top-level module id. When two ids share a top ancestor, that
            // ancestor is put twice, and the later copy, which shares the same child map, wins.
            return root;
        } catch (Exception e) {
            throw new GeneralException(e.getMessage(), e);
        }
    }

    public static String getUserMenu(ArrayList<String> listPrivileges) throws GeneralException, Exception {
        // The menu markup is whatever the "menuGenerator" bean produces for this tree.
        TreeMap<String, Privilege> root = createHierarchy(listPrivileges);

        IMenuGenerator menuGenerator = (IMenuGenerator) ContextLoader.getBean("menuGenerator");

        String userMenu = menuGenerator.generateMenu(root);
        return userMenu;
    }

    public static Privilege getPrivilege(String moduleId) throws GeneralException {

        // Returns null when the id is unknown.
        return PrivilegeFcd.getAllPrivileges().get(moduleId);

    }

    public static HashMap<String, Privilege> getAllPrivileges() throws GeneralException {
        HashMap<String, Privilege> allP = null;
        try {
            allP = PrivilegeSourceFactory.getAllPrivileges();

        } catch (Exception e) {
            throw new GeneralException(e.getMessage(), e);
        }
        return allP;
    }

    public static ArrayList<String> getAllListPrivileges() throws GeneralException {
        ArrayList<String> listKeyPrivileges = new ArrayList<String>();

        // The order follows HashMap iteration, so it is unspecified.
        for (Map.Entry<String, Privilege> c : PrivilegeFcd.getAllPrivileges().entrySet()) {
            listKeyPrivileges.add(c.getKey());
        }

        return listKeyPrivileges;
    }

    public static ArrayList<Privilege> getAllListOPrivileges() throws GeneralException {

        ArrayList<Privilege> allP = null;
        try {
            allP = PrivilegeSourceFactory.getAllListPrivileges();

        } catch (Exception e) {
            throw new GeneralException(e.getMessage(), e);
        }
        return allP;
    }

    public static ArrayList<String> getGroupPrivileges(Long groupId) throws GeneralException {

        ArrayList result = null;
        ArrayList<String> field = new ArrayList<String>();
        ArrayList<String> order = new ArrayList<String>();
        DBConnection dbconn = null;
        Properties criterias = new Properties();

        try {

            dbconn = new DBConnection();
            SQLStandard sql = new SQLStandard(dbconn);

            field.add("module_id");
            order.add("module_id");

            // The criterion value starts with its operator, here "=" followed by the group id.
            criterias.put("group_id", "=" + groupId);

            // Reads module_id from group_privilege, ordered by module_id, with each row returned
            // as a String.
            result = sql.executeQueryList("group_privilege", field, criterias, order, String.class);
        } catch (SQLException e) {
            throw new GeneralException("sql.exception", e);

        } finally {

            // The connection is closed whether or not the query fails.
            if (dbconn != null) {
                dbconn.close();
            }
        }

        return result;
    }

    public static String[] setUserAccessPath(ArrayList<String> listPrivileges) throws GeneralException {
        String allowed[] = {};
        try {

            for (String moduleId : listPrivileges) {
                Privilege p = PrivilegeFcd.getPrivilege(moduleId);

                // Each step grows the array by the current privilege's paths. For example,
                // privileges with 2 and 3 paths give 5 entries, with the first privilege's paths
                // first; duplicates are kept, and an unknown id ends in a GeneralException.
                String[] temp = new String[p.getPath().length + allowed.length];

                System.arraycopy(allowed, 0, temp, 0, allowed.length);
                System.arraycopy(p.getPath(), 0, temp, allowed.length, p.getPath().length);
                allowed = temp;
            }
        } catch (Exception e) {
            throw new GeneralException(e.getMessage(), e);
        }

        return allowed;
    }

}
