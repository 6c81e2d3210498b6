/*
 * Builds the HTML list items of a navigation menu from a tree of privileges. generateMenu writes a
 * fixed Dashboard item, then calls buildMenus on the root map; buildMenus walks one level in key
 * order, recursing into child maps and returning that level's markup as a string.
 */
package id.co.solvolia.webapp.HTMLMenu;

import id.co.solvolia.core.config.LogFactory;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.Application;
import id.co.solvolia.webapp.security.privilege.Privilege;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Level;

public class BootstrapMenuGenerator implements IMenuGenerator{
	private static ArrayList<StringBuilder> menuContainer = null;
	private static ArrayList<String> jqLinks = null;
	final static String SEPARATOR = ":";

	//entries with children become collapsible submenus, built recursively
	private static String buildMenus(String parentId,TreeMap<String, Privilege> childs){
		StringBuilder menuBuilder = new StringBuilder();

		// Key order of the TreeMap sets menu order.
		for( Map.Entry<String, Privilege> entry : childs.entrySet() ){
			String key = entry.getKey();
			Privilege privilege = entry.getValue();
			if(privilege.getChilds()!=null&&privilege.getChilds().size()>0){
				// Folders of type TYPE_OTHERS or TYPE_ELEMENT are skipped together with their
				// whole subtree.
				if(!privilege.getType().equals(Privilege.TYPE_OTHERS)&&!privilege.getType().equals(Privilege.TYPE_ELEMENT)){
					System.out.println(privilege.getModuleId());
					menuBuilder.append("\n <li class=\"xn-openable\">");
					// parentId is null only at the top level, where the name goes inside the
					// xn-text span; nested folders leave that span empty and put the name after
					// it.
					if(parentId==null){
						menuBuilder.append(
								"\n <a href=\"#\"><span class=\"fa fa-"+
										privilege.getFaIcon()+"\"></span> <span class=\"xn-text\">"+
										privilege.getModuleName()+"</span></a>");	
					}else{
						menuBuilder.append(
								"\n <a href=\"#\"><span class=\"fa fa-"+
								privilege.getFaIcon()+"\"></span> <span class=\"xn-text\"></span>"+
										privilege.getModuleName()+"</a>");
					}
					menuBuilder.append("\n <ul>");
					
					menuBuilder.append(buildMenus(privilege.getModuleId(),privilege.getChilds()));
					menuBuilder.append("\n </ul>");
				}	
			}else{
				// A null or empty child map lands here; only TYPE_MENU and TYPE_MENU_FOLDER leaves
				// produce an item.
				if(privilege.getType().equals(Privilege.TYPE_MENU) || privilege.getType().equals(Privilege.TYPE_MENU_FOLDER)){
					// Example: url "user.action" and module id "M01" give
					// "user.action?onModule=M01", which is passed to showPage along with the id.
					String loadUrl = privilege.getUrl()+"?onModule="+privilege.getModuleId();
					menuBuilder.append("\n <li><a id=\""+privilege.getModuleId()+"\" href=\"javascript:void(0);\"  onclick=\"showPage('"+privilege.getModuleId()+"', '"+loadUrl+"');\"><span class=\"fa fa-"+
							privilege.getFaIcon()+"\"></span> <span class=\"xn-text\"></span>"+
									privilege.getModuleName()+"</a>"
								+ "</li>");
				}
			}
		}
		return menuBuilder.toString();
	}
	
	@Override
	public String generateMenu(TreeMap<String, Privilege> root)
			throws GeneralException {
		// These are static fields, so these fresh lists replace those of any earlier call, on any
		// instance.
		menuContainer = new ArrayList<StringBuilder>();
		jqLinks = new ArrayList<String>();
		StringBuilder menuBuilder = new StringBuilder();

		LogFactory.writeLog(Application.LOGGER, Level.INFO,
				"Starting to build App Menu based on Group Privileges...",
				BootstrapMenuGenerator.class);
		
		// Always first and active; an empty root map yields only this item.
		menuBuilder.append("<li class=\"active\">");
			menuBuilder.append("<a href=\"MainAction.action\"><span class=\"fa fa-desktop\"></span> <span class=\"xn-text\">Dashboard</span></a>");
		menuBuilder.append("</li>");
		menuBuilder.append(buildMenus(null,root));
			
		LogFactory.writeLog(Application.LOGGER, Level.DEBUG,
				"Generated Menu are : \n" + menuBuilder.toString(),
				BootstrapMenuGenerator.class);
		
		LogFactory.writeLog(Application.LOGGER, Level.INFO,
				"FINISHED build App Menu based on Group Privileges...",
				BootstrapMenuGenerator.class);
		
		return menuBuilder.toString();
	}	
}
