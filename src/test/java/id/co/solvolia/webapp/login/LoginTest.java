/*
 * Runs login, the menu, password expiry, logout and access refusals through Struts, with users
 * made by Fixture under unique ids.
 */
package id.co.solvolia.webapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.StrutsTest;
import id.co.solvolia.webapp.session.UserSessionImpl;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;
import id.co.solvolia.webapp.usergroup.UserGroup;
import id.co.solvolia.webapp.usergroup.UserGroupFcd;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class LoginTest extends StrutsTest {

	@Test
	public void goodLoginReachesHomeWithTheGroupsModulesInTheMenu() throws Exception {
		String userId = Fixture.newUser(1, "Secret#123");
		// A successful login leaves a UserSessionImpl whose menu HTML links the group's modules
		// with onModule in each URL.
		assertEquals("success", login(userId, "Secret#123"));
		String menu = ((UserSessionImpl) userSession()).getMenu();
		assertTrue(menu, menu.contains("showPage('0101user', 'UserSearch.action?onModule=0101user')"));
		assertTrue(menu, menu.contains("Exception Log</a>"));
		assertEquals("HomeSuccess", run("MainAction"));
	}

	@Test
	public void wrongPasswordOrUnknownUserGetsTheErrorMessage() throws Exception {
		String userId = Fixture.newUser(1, "Secret#123");
		assertEquals("error", login(userId, "Secret#124"));
		// A wrong password and an unknown user both give the same single message, and neither
		// leaves a session behind.
		assertEquals(Arrays.asList(text("error.user.not.exist")), new ArrayList<String>(action().getActionErrors()));
		assertEquals("error", login("nobody", "Secret#123"));
		assertEquals(Arrays.asList(text("error.user.not.exist")), new ArrayList<String>(action().getActionErrors()));
		assertNull(userSession());
	}

	@Test
	public void neverChangedOrExpiredPasswordMustBeChanged() throws Exception {
		String userId = Fixture.newUser(1, null);
		// A user still on the initial password logs in with its own id and is sent to
		// change.password.
		assertEquals("change.password", login(userId, userId));

		String expired = Fixture.newUser(1, "Secret#123");
		User change = new User(expired, null);
		// A change date 32 days back makes the password count as expired; update receives a User
		// with only that field set.
		change.setChangePasswordDate(new Timestamp(System.currentTimeMillis() - 32L * 24 * 3600 * 1000));
		UserFcd.update(change, Fixture.admin(), "Expire");
		assertEquals("change.password", login(expired, "Secret#123"));
	}

	@Test
	public void logoutWritesItsActivityAndEndsTheSession() throws Exception {
		String userId = Fixture.newUser(1, "Secret#123");
		login(userId, "Secret#123");
		assertEquals("success", run("Logout"));
		// getSession(false) returns null, so logout invalidated the session.
		assertNull(request.getSession(false));
		// Logout is recorded with object id "-" and module 02logout. The last row is taken because
		// the list is ordered oldest first.
		ArrayList<Activity> log = Fixture.activities(userId, "-");
		Activity logout = log.get(log.size() - 1);
		assertEquals("Logout", logout.getDescription());
		assertEquals("02logout", logout.getModuleId());
		assertEquals(userId, logout.getLogBy());
	}

	@Test
	public void protectedActionWithoutSessionGoesToLogin() throws Exception {
		// A fresh test has no session, so the interceptor returns login before any privilege
		// check.
		assertEquals("login", run("UserSearch"));
	}

	@Test
	public void userWithoutThePrivilegeIsRefused() throws Exception {
		String groupName = "No privileges " + System.nanoTime();
		// The group is created with an empty module list, and its id is read back by name.
		UserGroupFcd.createNew(new UserGroup(null, groupName), new ArrayList<String>(), Fixture.admin());
		String userId = Fixture.newUser(UserGroupFcd.getDetail(null, groupName).getGroupId(), "Secret#123");
		assertEquals("success", login(userId, "Secret#123"));
		// MainAction succeeds for a user with no privileges at all, so it passes through one of
		// the interceptor's unchecked lists.
		assertEquals("HomeSuccess", run("MainAction"));
		assertEquals("noPrivilege", run("UserSearch", "onModule", "0101user"));
		// onModule was stored on the session's user even though the action was refused.
		assertEquals("0101user", userSession().getUser().getOnModule());
	}
}
