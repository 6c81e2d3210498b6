/*
 * Plain holder for the two URL lists that AccessPathFcd parses from the access-path XML. XStream
 * fills the fields by name, so urlNoSession and urlNoPrivilegeCheck must match the element names
 * in that file.
 */
package id.co.solvolia.webapp.security.accesspath;

import java.util.List;

/**
 *<p>
 * Class yang menampung raw data dari file accessPath.xml
 * untuk di kopikan ke {@link AccessPathFcd} agar lebih
 * ke efiensi dari resource pemakaian, at this level
 * raw data dari file accessPath.xml hanya perwakilan
 *
 *</p>
 *
 * @see AccessPathFcd
 */
public class AccessPath {

    /**
     * URLs that need no session or login; stays null if the file lacks the element.
     */
    private List<String> urlNoSession;
    /**
     * URLs that skip the privilege check; stays null if the file lacks the element.
     */
    private List<String> urlNoPrivilegeCheck;

    /**
     * Setter
     * @param urlNoSession
     */
    public void setUrlNoSession(List<String> urlNoSession) {
        this.urlNoSession = urlNoSession;
    }

    /**
     * Getter
     * @return List<String>
     */
    public List<String> getUrlNoSession() {
        return urlNoSession;
    }

    /**
     * Setter
     * @param urlNoPrivilegeCheck
     */
    public void setUrlNoPrivilegeCheck(List<String> urlNoPrivilegeCheck) {
        this.urlNoPrivilegeCheck = urlNoPrivilegeCheck;
    }

    /**
     * Getter
     * @return List<String>
     */
    public List<String> getUrlNoPrivilegeCheck() {
        return urlNoPrivilegeCheck;
    }
}
