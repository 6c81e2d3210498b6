/*
 * Turns a privilege map into JavaScript statements that declare one YAHOO.widget.TaskNode variable
 * per privilege, named "_" plus the privilege key. getUserAccessUI walks the top-level entries and
 * hands each subtree to buildChildNodes, which recurses down the tree. Both methods append to one
 * shared builder and read one shared set of granted keys, which the shared instance holds in its
 * fields. getUserAccessUI resets those fields at the start of each call.
 */
package id.co.solvolia.plugin.user_matrix;

import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.usergroup.matrix.IUserAccessRight;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds JavaScript source that declares YAHOO.widget.TaskNode objects for a privilege tree. The
 * single shared instance keeps its build state in fields during each call, so it builds one tree
 * at a time.
 */
public class TreeUserMatrixImpl implements IUserAccessRight {
	/**
	 * Lazily created shared instance; volatile lets the double-checked locking in getInstance
	 * publish a fully built object to other threads.
	 */
	private static volatile TreeUserMatrixImpl impl = null;
	private StringBuilder nodesBuilder = null;
	private Hashtable<String, String> userPrivHT = null;

	/**
	 * 
	 * @return Object of IUserAccessRight
	 */
	public static IUserAccessRight getInstance() {
		if (impl == null) {
			synchronized (TreeUserMatrixImpl.class) {
				// Second check inside the lock stops two threads that both saw null from each
				// creating an instance.
				if (impl == null)
					impl = new TreeUserMatrixImpl();
			}
		}
		return impl;
	}

	/**
	 * Builder for user access UI for MENU and MENU_FOLDER type only
	 * 
	 * @param root
	 *            Map of Privilege
	 * @param userPriv
	 * @return a string which are Javascript objects
	 * @throws GeneralException
	 */
	@Override
	public synchronized String getUserAccessUI(TreeMap<String, Privilege> root,
			ArrayList<String> userPriv) throws GeneralException {
		// Both fields are reset here because the instance is shared, and synchronized keeps
		// another call from replacing them mid-build.
		nodesBuilder = new StringBuilder();
		userPrivHT = null;
		if (userPriv != null) {
			// The granted keys go into a Hashtable so each node can be checked with a single
			// lookup; a null userPriv leaves the table null, so no node takes the granted branch.
			userPrivHT = new Hashtable<String, String>();
			for (String up : userPriv)
				userPrivHT.put(up, up);
		}

		Iterator<Map.Entry<String, Privilege>> i = root.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<String, Privilege> c = i.next();
			// Only top-level entries are filtered by type; buildChildNodes has no type check, so
			// every descendant is emitted.
			if (!(c.getValue().getType().equals(Privilege.TYPE_MENU) || c.getValue()
					.getType().equals(Privilege.TYPE_MENU_FOLDER))) {
				continue;
			}
			// A granted top-level node gets an extra trailing true argument, whether or not it has
			// children.
			if (userPrivHT != null && userPrivHT.get(c.getKey()) != null) {
				nodesBuilder.append("var _").append(c.getKey())
						.append(" = new YAHOO.widget.TaskNode('")
						.append(c.getValue().getModuleName()).append("', '")
						.append(c.getKey())
						.append("', tree.getRoot(), false, true);");
			} else {
				nodesBuilder.append("var _").append(c.getKey())
						.append(" = new YAHOO.widget.TaskNode('")
						.append(c.getValue().getModuleName()).append("', '")
						.append(c.getKey())
						.append("', tree.getRoot(), false);");
			}

			// Recursion runs after the parent's declaration has been appended, so child statements
			// can refer to the parent variable.
			if (c.getValue().getChilds() != null
					&& c.getValue().getChilds().size() > 0) {
				buildChildNodes(c.getKey(), c.getValue().getChilds());
			}

			// Two line separators after each top-level subtree leave a blank line between trees.
			nodesBuilder.append(System.getProperty("line.separator"));
			nodesBuilder.append(System.getProperty("line.separator"));
		}
		return nodesBuilder.toString();
	}

	private void buildChildNodes(String parentId, TreeMap<String, Privilege> childs) {
		StringBuilder buffID = new StringBuilder("_").append(parentId);
		// Turns the key into the parent's variable name, for example "M01" becomes "_M01", which
		// matches the "var _M01" appended earlier.
		parentId = buffID.toString();

		Iterator<Map.Entry<String, Privilege>> i = childs.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<String, Privilege> c = i.next();
			// A node with children is always declared with false and is never checked against the
			// granted keys; only leaves get the granted or not-granted arguments.
			if (c.getValue().getChilds() != null
					&& c.getValue().getChilds().size() > 0) {
				nodesBuilder.append("var _").append(c.getKey())
						.append(" = new YAHOO.widget.TaskNode('")
						.append(c.getValue().getModuleName()).append("', '")
						.append(c.getKey())
						.append(new StringBuilder("', ").append(parentId)
								.append(", false);").toString());
				buildChildNodes(c.getKey(), c.getValue().getChilds());
			} else if ((userPrivHT != null)
					&& (userPrivHT.get(c.getKey()) != null)) {
				// A granted leaf ends with "true, true".
				nodesBuilder.append("var _").append(c.getKey())
						.append(" = new YAHOO.widget.TaskNode('")
						.append(c.getValue().getModuleName()).append("', '")
						.append(c.getKey())
						.append(new StringBuilder("', ").append(parentId)
								.append(", true, true);").toString());
			} else {
				// A leaf that is not granted, or any leaf when no grant list was given, ends with
				// "false, false".
				nodesBuilder.append("var _").append(c.getKey())
						.append(" = new YAHOO.widget.TaskNode('")
						.append(c.getValue().getModuleName()).append("', '")
						.append(c.getKey())
						.append(new StringBuilder("', ").append(parentId)
								.append(", false, false);").toString());
			}
			nodesBuilder.append(System.getProperty("line.separator"));
		}
	}
}
