/*
 * Reads the module-access XML resource into a static table of Privilege objects keyed by module
 * id, which other code reads through getListPrivileges. transform builds the resource path from
 * two core resource properties and parses the file with XStream, which maps the root element
 * modules to a list and each module element to a Privilege. The table is stored only once parsing
 * finishes. After that, later transform calls do nothing, and setting the table to null makes the
 * next call read the file again.
 */
package id.co.solvolia.webapp.security.privilege;

import com.thoughtworks.xstream.XStream;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.core.config.LogFactory;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Level;

/**
 * Load module-access file
 * 
 */
public class PrivilegeTransform {
	private static Hashtable<String, Privilege> listPrivileges = null;
	
	public static Hashtable<String, Privilege> getListPrivileges() {
		return listPrivileges;
	}
	public static void setListPrivileges(Hashtable<String, Privilege> listPrivileges) {
		PrivilegeTransform.listPrivileges = listPrivileges;
	}
	public static void transform() throws IOException, GeneralException {
		if (listPrivileges==null) {
			String moduleAccessFilename = Environtment.getCoreResourceReference().getProperty("core.resource.location") 
					+ "/" + Environtment.getCoreResourceReference().getProperty("core.module-access.file");
			// The leading slash makes getResourceAsStream resolve the path from the classpath
			// root, not from this class's package.
			moduleAccessFilename = "/" + moduleAccessFilename;
			LogFactory.writeLog(Application.LOGGER, Level.INFO, 
					"Loading module-access on [" + moduleAccessFilename + "]...", PrivilegeTransform.class);
			InputStream input = PrivilegeTransform.class.getResourceAsStream(moduleAccessFilename);
			if (input!=null) {
				// The table is kept only once the whole file has been read, so a failed read is
				// tried again at the next call.
				Hashtable<String, Privilege> loaded = new Hashtable<String, Privilege>();
				try {
					XStream xstream = new XStream();
					xstream.alias("modules", ArrayList.class);
					xstream.alias("module", Privilege.class);
			    	@SuppressWarnings("unchecked")
			    	ArrayList<Privilege> privileges = (ArrayList<Privilege>)xstream.fromXML(input);
			        for (Privilege p : privileges
			        		) {
			        	// A module id seen twice keeps the later entry.
			        	loaded.put(p.getModuleId(), p);
					}
				} finally {
			        input.close();
				}
				listPrivileges = loaded;
		        LogFactory.writeLog(Application.LOGGER, Level.INFO, 
		          "module-access on [" + moduleAccessFilename + "] has been successfully loaded into memory...", PrivilegeTransform.class);
			} else {
				throw new GeneralException("Cannot find file " + moduleAccessFilename, 
						new Exception("Cannot find file " + moduleAccessFilename));
			}
		}
	}
	
}
