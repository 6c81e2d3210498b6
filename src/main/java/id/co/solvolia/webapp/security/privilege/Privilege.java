/*
 * Privilege record with an icon and an optional child map. PrivilegeFcd.createHierarchy fills that
 * map to build the menu tree, and the type and grant constants here are shared across the
 * privilege code.
 */
package id.co.solvolia.webapp.security.privilege;

import id.co.solvolia.beans.BasicPrivilege;

import java.util.TreeMap;

public class Privilege extends BasicPrivilege {

    /**
     * Menu Type
     */
    public static final String TYPE_MENU = "MENU";
    /**
     * Others Type
     */
    public static final String TYPE_OTHERS = "OTHERS";
    /**
     * Menu Folder Type
     */
    public static final String TYPE_MENU_FOLDER = "MENU_FOLDER";
    /**
     * Element Type
     */
    public static final String TYPE_ELEMENT = "ELEMENT";
    /**
     * Diandai dengan on yang legitimate <br>
     * @see PrivilegeFcd
     */
    public static final String GRANTED = "on";

    /**
     * Diandai dengan off yang tidak legitimate <br>
     * @see PrivilegeFcd
     */
    public static final String NOT_GRANTED = "off";
    /**
     * Icon name for the entry; this class only stores it.
     */
    private String faIcon;

    /**
     * Stays null until setChilds is called; a TreeMap keeps children sorted by module id.
     */
    private TreeMap<String, Privilege> childs = null;

    /**
     * Method untuk mendapatkan subtree (parrent -child dari privilege), digunakan ketika proses render menu
     * @return treemap child of privilege
     */
    public TreeMap<String, Privilege> getChilds() {
        return childs;
    }

    /**
     * Setter - di proses certeria method {@link PrivilegeFcd}
     * @param childs
     */
    public void setChilds(TreeMap<String, Privilege> childs) {
        this.childs = childs;
    }

    /**
     * Method untuk menambahkan childs ke representasi object ini
     * @param id
     * @param childs
     */
    public void assignChild(String id, Privilege childs) {
        // Requires setChilds to have been called first; a repeated id replaces the earlier child.
        this.childs.put(id, childs);
    }

    /**
     * Getter
     * @return String
     */
    public String getFaIcon() {
        return faIcon;
    }

    /**
     * Setter
     * @param faIcon
     */
    public void setFaIcon(String faIcon) {
        this.faIcon = faIcon;
    }
}
