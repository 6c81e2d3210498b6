/*
 * Test bootstrap shared by the suites. init runs the application's startup once per JVM against a
 * mock servlet context, then moves the database URL to the test database. The other helpers create
 * users and read activity rows through UserFcd, PasswordFcd and LogActivityFcd, so they need init
 * to have run first.
 */
package id.co.solvolia.webapp;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.webapp.log.LogActivityFcd;
import id.co.solvolia.webapp.password.PasswordFcd;
import id.co.solvolia.webapp.startup.ServletStartUp;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Starts the application as the container does, with Maven's target/classes as WEB-INF/classes,
 * points it at the tests' own database, and makes the users the tests work with.
 */
public class Fixture {

	/**
	 * The synchronized modifier and the null check on the core resource reference together make
	 * the startup run only once, however many test classes call init.
	 */
	public static synchronized void init() throws Exception {
		if (Environtment.getCoreResourceReference() == null) {
			MockServletContext context = new MockServletContext() {
				@Override
				public String getRealPath(String path) {
					// Only the classes directory is redirected; every other path resolves as
					// MockServletContext normally does.
					return "/WEB-INF/classes".equals(path) ? new File("target/classes").getAbsolutePath() : super.getRealPath(path);
				}
			};
			new ServletStartUp().init(new MockServletConfig(context));
			// The tests' own database jfx_test, which src/main/sql/setup.sh loads when given that name.
			Properties settings = Environtment.getCoreResourceReference();
			// Because of the $ anchor, only a URL that ends exactly in /jfx is rewritten; any
			// other URL is left unchanged.
			settings.setProperty("db.url", settings.getProperty("db.url").replaceFirst("/jfx$", "/jfx_test"));
		}
	}

	/** The seeded super user, working in the user module. */
	public static User admin() throws Exception {
		User admin = UserFcd.getDetail("admin");
		// With onModule set, activities caused by this actor carry module 0101user, which
		// UserFcdTest's activity checks expect.
		admin.setOnModule("0101user");
		return admin;
	}

	/** A new user of the group; its password is its id, or the given one changed today. */
	public static String newUser(long groupId, String password) throws Exception {
		// System.nanoTime makes the id unique on each call, so repeated runs against the same
		// database do not collide.
		String userId = "u" + System.nanoTime();
		User user = new User();
		user.setUserId(userId);
		user.setUserName("Test " + userId);
		user.setGroupId(groupId);
		UserFcd.create(user, admin());
		// Without a password the user keeps the initial one, which UserFcdTest shows is the user
		// id and LoginTest shows must be changed at login. resetPassword instead sets one that
		// login accepts without that step.
		if (password != null) {
			PasswordFcd.resetPassword(userId, password, admin());
		}
		return userId;
	}

	/** The activity rows of the actor on the object, oldest first. */
	public static ArrayList<Activity> activities(String logBy, String objectId) throws Exception {
		Activity search = new Activity();
		search.setLogBy(logBy);
		search.setObjectId(objectId);
		// At most ten rows are returned, sorted by log_date ascending, so a caller expecting more
		// than ten activities sees only the first ten.
		JfxGrid grid = new JfxGrid();
		grid.setPageNo(1);
		grid.setRowsPerPage(10);
		grid.setSortIdx("log_date");
		grid.setSortMode("asc");
		return LogActivityFcd.searchActivities(search, null, null, grid);
	}
}
