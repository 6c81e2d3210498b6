/*
 * Builds the menu HTML and the privilege tree script from lists of module ids. It checks that only
 * menu modules appear and that ticked leaves are marked. It also checks that trees built at the
 * same time on two threads do not mix their ticks.
 */
package id.co.solvolia.webapp.HTMLMenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.plugin.user_matrix.TreeUserMatrixImpl;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuAndTreeTest {

	@BeforeClass
	public static void start() throws Exception {
		Fixture.init();
	}

	@Test
	public void menuHasTheFoldersAndLinksOfTheGroupsMenuModulesOnly() throws Exception {
		// 02logout is granted but shows no link, and 0101user is not granted, so neither may
		// appear. The Administration folder still appears through its granted child 0103activity.
		String menu = PrivilegeFcd.getUserMenu(new ArrayList<String>(Arrays.asList("0103activity", "02logout")));
		assertTrue(menu, menu.startsWith("<li class=\"active\"><a href=\"MainAction.action\">"));
		assertTrue(menu, menu.contains("<li class=\"xn-openable\">\n <a href=\"#\"><span class=\"fa fa-cogs\"></span> <span class=\"xn-text\">Administration</span></a>"));
		// Each link calls showPage with the module id and an action URL carrying onModule, which
		// AccessPathInterceptor copies onto the session's user.
		assertTrue(menu, menu.contains("onclick=\"showPage('0103activity', 'LogActivityMenu.action?onModule=0103activity');\""));
		assertFalse(menu, menu.contains("Logout"));
		assertFalse(menu, menu.contains("0101user"));
	}

	@Test
	public void treeTicksTheGivenLeavesAndSkipsTopLevelModulesThatAreNoMenus() throws Exception {
		ArrayList<String> all = new ArrayList<String>(Arrays.asList("0101user", "0103activity", "02logout"));
		// createHierarchy receives every module, and the second list names the ones to tick.
		String tree = TreeUserMatrixImpl.getInstance().getUserAccessUI(PrivilegeFcd.createHierarchy(all),
				new ArrayList<String>(Arrays.asList("0103activity")));
		// The top-level folder hangs off tree.getRoot() with one flag. Leaves hang off their
		// parent's variable with two flags: both are true for the ticked 0103activity and false
		// for 0101user.
		assertTrue(tree, tree.startsWith("var _01admin = new YAHOO.widget.TaskNode('Administration', '01admin', tree.getRoot(), false);"));
		assertTrue(tree, tree.contains("var _0101user = new YAHOO.widget.TaskNode('User', '0101user', _01admin, false, false);"));
		assertTrue(tree, tree.contains("var _0103activity = new YAHOO.widget.TaskNode('Activity Log', '0103activity', _01admin, true, true);"));
		// 02logout is a top-level module but not a menu, so it is left out of the tree.
		assertFalse(tree, tree.contains("02logout"));
		String unticked = TreeUserMatrixImpl.getInstance().getUserAccessUI(PrivilegeFcd.createHierarchy(all), null);
		// A null tick list leaves every node unticked, so the text true occurs nowhere.
		assertFalse(unticked, unticked.contains("true"));
	}

	@Test
	public void treesBuiltAtTheSameTimeKeepTheirOwnTicks() throws Exception {
		final ArrayList<String> all = new ArrayList<String>(Arrays.asList("0101user", "0102group", "0103activity", "0104exception"));
		// Both threads share one hierarchy and the single getInstance() object, which is what this
		// test puts under load.
		final TreeMap<String, Privilege> root = PrivilegeFcd.createHierarchy(all);
		// The reference outputs are built on one thread before the pool starts.
		final String ticked = TreeUserMatrixImpl.getInstance().getUserAccessUI(root, all);
		final String unticked = TreeUserMatrixImpl.getInstance().getUserAccessUI(root, null);
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try {
			ArrayList<Future<Boolean>> runs = new ArrayList<Future<Boolean>>();
			for (final boolean tick : new boolean[] { true, false }) {
				runs.add(pool.submit(new Callable<Boolean>() {
					public Boolean call() throws Exception {
						// Each thread makes 2000 builds, one with the full tick list and one with
						// none; any mismatch means one thread's ticks showed up in the other's
						// output.
						for (int n = 0; n < 2000; n++) {
							if (!TreeUserMatrixImpl.getInstance().getUserAccessUI(root, tick ? all : null).equals(tick ? ticked : unticked)) {
								return false;
							}
						}
						return true;
					}
				}));
			}
			for (Future<Boolean> run : runs) {
				assertTrue(run.get());
			}
		} finally {
			// Shutting down in finally keeps a failed assertion from leaving pool threads running.
			pool.shutdown();
		}
	}
}
