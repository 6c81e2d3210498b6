/*
 * Action with two entry methods that return fixed result names, where InitApp first prints the JVM
 * user.language property to standard output, plus a notif list property with getter and setter.
 */
package id.co.solvolia.webapp.startup;

import id.co.solvolia.webapp.JFXActionSupport;

import java.util.List;

public class FirstAction extends JFXActionSupport {
	
	private static final long serialVersionUID = -3106291441369895830L;

	public String InitApp() throws Exception {
		System.out.println("-------"+System.getProperty("user.language"));
		return "firstMethodSuccess";
	}
	
	public String Home() throws Exception {
		return "HomeSuccess";
	}
	
	private List notif;

	public List getNotif() {
		return notif;
	}

	public void setNotif(List notif) {
		this.notif = notif;
	}
}
