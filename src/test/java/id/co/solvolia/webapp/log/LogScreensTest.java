/*
 * Drives the activity log and exception log screens as a logged-in group 1 user. It lists the
 * modules to search and filters activities by module, object and dates. It also finds an exception
 * row inserted straight into ms_exception and opens its detail.
 */
package id.co.solvolia.webapp.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.LogException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.StrutsTest;
import id.co.solvolia.webapp.exception.web.actions.ExceptionInvalAction;
import id.co.solvolia.webapp.exception.web.actions.ExceptionMainAction;
import id.co.solvolia.webapp.log.web.actions.LogActivityMainAction;
import id.co.solvolia.webapp.security.privilege.Privilege;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LogScreensTest extends StrutsTest {

	/**
	 * These are ISO year-month-day texts taken once when the class loads, so a run that crosses
	 * midnight compares against the day it started.
	 */
	private static final String TODAY = LocalDate.now().toString();
	private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

	private List<Activity> activities(String... parameters) throws Exception {
		// Each search must succeed before its results are read from the action.
		assertEquals("success", run("LogActivitySearch", parameters));
		return ((LogActivityMainAction) proxy.getAction()).getRsl();
	}

	@Test
	public void listsTheModulesToSearchActivitiesOf() throws Exception {
		loginNewUser(1);
		assertEquals("success", run("LogActivityMenu", "onModule", "0103activity"));
		List<String> modules = new ArrayList<String>();
		for (Privilege p : ((LogActivityMainAction) proxy.getAction()).getMenu()) {
			modules.add(p.getModuleId());
		}
		// Both a menu module and the logout module are offered, while the folder 01admin is not.
		assertTrue(modules.toString(), modules.contains("0101user") && modules.contains("02logout"));
		assertFalse(modules.contains("01admin"));
	}

	@Test
	public void searchesActivitiesByModuleAndDateRange() throws Exception {
		loginNewUser(1);
		// This second user, created by admin, is the object of exactly one activity: its creation.
		String userId = Fixture.newUser(1, null);
		// The searches below carry no onModule, so the session keeps 0103activity from this call.
		run("LogActivityMenu", "onModule", "0103activity");
		List<Activity> found = activities("moduleId", "0101user", "objectId", userId);
		assertEquals(1, found.size());
		assertEquals("CREATE new User", found.get(0).getDescription());
		assertTrue(activities("moduleId", "02logout", "objectId", userId).isEmpty());
		// A start date of today finds the row, and so does the range today to tomorrow, while a
		// start of tomorrow finds nothing.
		assertEquals(1, activities("objectId", userId, "startDate", TODAY).size());
		assertEquals(1, activities("objectId", userId, "startDate", TODAY, "endDate", TOMORROW).size());
		assertTrue(activities("objectId", userId, "startDate", TOMORROW).isEmpty());
	}

	@Test
	public void findsAndOpensAnException() throws Exception {
		// An error code built from nanoTime keeps the row unique; the row goes straight into the
		// table rather than through a screen.
		LogException row = new LogException("E" + System.nanoTime());
		row.setErrorMessage("Stock below zero");
		row.setCreateBy("batch");
		row.setCreateDate(new Timestamp(System.currentTimeMillis()));
		DBConnection dbconn = new DBConnection();
		try {
			new SQLStandard(dbconn).executeInsert("ms_exception", row);
		} finally {
			// The connection is closed in finally even when the insert fails.
			dbconn.close();
		}
		loginNewUser(1);
		// The same day as start and end still finds a row made today, so the end bound covers the
		// whole day.
		assertEquals("success", run("ExceptionSearch", "onModule", "0104exception", "errorCode", row.getErrorCode(),
				"startDate", TODAY, "endDate", TODAY));
		assertEquals(1, ((ExceptionMainAction) proxy.getAction()).getRsl().size());
		// No onModule is sent here, so the module set by the previous search stays in the session.
		assertEquals("success", run("ExceptionSearch", "errorCode", row.getErrorCode(), "startDate", TOMORROW));
		assertTrue(((ExceptionMainAction) proxy.getAction()).getRsl().isEmpty());

		assertEquals("success", run("ExceptionDetail", "selectedException", row.getErrorCode()));
		assertEquals("Stock below zero", ((ExceptionInvalAction) proxy.getAction()).getLgException().getErrorMessage());
	}
}
