package id.co.solvolia.webapp.HTMLMenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.plugin.user_matrix.TreeUserMatrixImpl;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuAndTreeTest {

	@BeforeClass
	public static void start() throws Exception {
		Fixture.init();
	}

	@Test
	public void menuHasTheFoldersAndLinksOfTheGroupsMenuModulesOnly() throws Exception {
		String menu = PrivilegeFcd.getUserMenu(new ArrayList<String>(Arrays.asList("0103activity", "02logout")));
		assertTrue(menu, menu.startsWith("<li class=\"active\"><a href=\"MainAction.action\">"));
		assertTrue(menu, menu.contains("<li class=\"xn-openable\">\n <a href=\"#\"><span class=\"fa fa-cogs\"></span> <span class=\"xn-text\">Administration</span></a>"));
		assertTrue(menu, menu.contains("onclick=\"showPage('0103activity', 'LogActivityMenu.action?onModule=0103activity');\""));
		assertFalse(menu, menu.contains("Logout"));
		assertFalse(menu, menu.contains("0101user"));
	}

	@Test
	public void treeTicksTheGivenLeavesAndSkipsTopLevelModulesThatAreNoMenus() throws Exception {
		ArrayList<String> all = new ArrayList<String>(Arrays.asList("0101user", "0103activity", "02logout"));
		String tree = TreeUserMatrixImpl.getInstance().getUserAccessUI(PrivilegeFcd.createHierarchy(all),
				new ArrayList<String>(Arrays.asList("0103activity")));
		assertTrue(tree, tree.startsWith("var _01admin = new YAHOO.widget.TaskNode('Administration', '01admin', tree.getRoot(), false);"));
		assertTrue(tree, tree.contains("var _0101user = new YAHOO.widget.TaskNode('User', '0101user', _01admin, false, false);"));
		assertTrue(tree, tree.contains("var _0103activity = new YAHOO.widget.TaskNode('Activity Log', '0103activity', _01admin, true, true);"));
		assertFalse(tree, tree.contains("02logout"));
		String unticked = TreeUserMatrixImpl.getInstance().getUserAccessUI(PrivilegeFcd.createHierarchy(all), null);
		assertFalse(unticked, unticked.contains("true"));
	}
}
