/*
 * Contract for rendering a privilege tree, keyed by module and sorted by key, into menu HTML;
 * BootstrapMenuGenerator implements it.
 */
package id.co.solvolia.webapp.HTMLMenu;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.security.privilege.Privilege;

import java.util.TreeMap;

public interface IMenuGenerator {
	/**
	 * This method will be responsible in creating html menu based on
	 * user privileges
	 * 
	 * @param privilege the root privileges keyed by module
	 * @return the generated menu html
	 * @throws GeneralException 
	 */
	public String generateMenu(TreeMap<String,Privilege> privilege) throws GeneralException;
}
