/*
 * Drives the user-group screens through Struts actions and checks group rows through UserGroupFcd
 * and their ticked modules through PrivilegeFcd. The helper below runs PrepareCreate before Create
 * and ticks modules with "chk_" parameters. Tests then search, rebuild the privilege tree, update,
 * and soft-delete a group. They also check the refusals and that a group's ticked modules decide
 * its users' menu and access. Group names carry System.nanoTime so they don't clash with rows from
 * earlier runs.
 */
package id.co.solvolia.webapp.usergroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.StrutsTest;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.session.UserSessionImpl;
import id.co.solvolia.webapp.usergroup.web.actions.UserGroupMainAction;

import java.util.Arrays;

import org.junit.Test;

public class GroupScreensTest extends StrutsTest {

	/**
	 * Sends the name pair, then one pair per ticked module; create("G", "0101user",
	 * "0104exception") sends 6 values: ug.groupName, G, chk_0101user, on, chk_0104exception, on.
	 * The new id is found by the unique name.
	 */
	private Long create(String groupName, String... ticked) throws Exception {
		run("UserGroupPrepareCreate", "onModule", "0102group");
		String[] parameters = new String[2 + 2 * ticked.length];
		parameters[0] = "ug.groupName";
		parameters[1] = groupName;
		for (int i = 0; i < ticked.length; i++) {
			parameters[2 + 2 * i] = "chk_" + ticked[i];
			parameters[3 + 2 * i] = "on";
		}
		assertEquals("success", run("UserGroupCreate", parameters));
		return UserGroupFcd.getDetail(null, groupName).getGroupId();
	}

	@Test
	public void createsSearchesModifiesAndDeletesAGroup() throws Exception {
		loginNewUser(1);
		String name = "Group " + System.nanoTime();
		Long groupId = create(name, "0103activity");
		// The stored privileges are exactly the ticked modules, nothing more.
		assertEquals(Arrays.asList("0103activity"), PrivilegeFcd.getGroupPrivileges(groupId));

		assertEquals("success", run("UserGroupSearch", "searchGroupName", name));
		assertEquals(1, ((UserGroupMainAction) proxy.getAction()).getRsl().size());

		assertEquals("success", run("UserGroupPrepareUpdate", "selectedGroup", groupId.toString()));
		// PrepareUpdate leaves the menu tree script in the module session under USERMENU; the tree
		// is passed as the failure message so a mismatch shows it.
		String tree = (String) ((JFXActionSupport) proxy.getAction()).getFromModuleSession("USERMENU");
		// A ticked module's node ends "true, true" and an unticked one ends "false, false".
		assertTrue(tree, tree.contains("TaskNode('Activity Log', '0103activity', _01admin, true, true)"));
		assertTrue(tree, tree.contains("TaskNode('User', '0101user', _01admin, false, false)"));

		assertEquals("success", run("UserGroupUpdate", "ug.groupId", groupId.toString(), "ug.groupName", name + " B",
				"oldGroupName", name, "chk_0101user", "on", "chk_0104exception", "on"));
		// The update replaces the privilege set: 0103activity is gone and the two newly ticked
		// modules are listed in this order.
		assertEquals(Arrays.asList("0101user", "0104exception"), PrivilegeFcd.getGroupPrivileges(groupId));
		assertEquals(name + " B", UserGroupFcd.getDetail(groupId, null).getGroupName());

		assertEquals("success", run("UserGroupDelete", "ug.groupId", groupId.toString(), "ug.groupName", name + " B"));
		// The delete keeps the group row with status "N" but removes all its privileges.
		assertEquals("N", UserGroupFcd.getDetail(groupId, null).getRecStatus());
		assertTrue(PrivilegeFcd.getGroupPrivileges(groupId).isEmpty());
	}

	@Test
	public void refusesAnEmptyOrTakenNameAndAGroupWithActiveUsers() throws Exception {
		loginNewUser(1);
		run("UserGroupPrepareCreate", "onModule", "0102group");
		// An empty name is reported as an action error, while the taken name "Administrator" is
		// reported through the exception message key.
		assertEquals("input", run("UserGroupCreate", "ug.groupName", ""));
		assertTrue(action().getActionErrors().contains(text("error.user.group.name.cannot.empty")));
		assertEquals("input", run("UserGroupCreate", "ug.groupName", "Administrator"));
		assertEquals("error.user.group.name.already.exist", exceptionMessage());

		String name = "Used " + System.nanoTime();
		Long groupId = create(name);
		Fixture.newUser(groupId, null);
		// A group with an active user cannot be deleted.
		assertEquals("input", run("UserGroupDelete", "ug.groupId", groupId.toString(), "ug.groupName", name));
		assertEquals("error.user.group.cannot.delete", exceptionMessage());
	}

	@Test
	public void aGroupsTickedPrivilegesMakeItsUsersMenu() throws Exception {
		loginNewUser(1);
		Long groupId = create("Menu " + System.nanoTime(), "0104exception");
		// Logging out and in again as a user of the new group is needed, because the menu is built
		// for the user at login.
		run("Logout");
		loginNewUser(groupId);
		String menu = ((UserSessionImpl) userSession()).getMenu();
		assertTrue(menu, menu.contains("ExceptionSearch.action?onModule=0104exception"));
		assertFalse(menu, menu.contains("Activity Log"));
		// 0102group was not ticked for this group, so its screens answer "noPrivilege".
		assertEquals("noPrivilege", run("UserGroupSearch", "onModule", "0102group"));
	}
}
