/*
 * Drives the user screens through Struts action names with request parameters and checks three
 * things: the result code, the stored user read back through UserFcd, and the activity log read
 * through Fixture. Each test first logs in a new user of group 1. New user ids are "s" plus
 * System.nanoTime, so reruns against the same database don't hit the duplicate-id rule. Deleting a
 * user keeps the row and only sets its status to "N".
 */
package id.co.solvolia.webapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.StrutsTest;
import id.co.solvolia.webapp.user.web.actions.UserInvalAction;
import id.co.solvolia.webapp.user.web.actions.UserMainAction;
import id.co.solvolia.webapp.usergroup.UserGroup;
import id.co.solvolia.webapp.usergroup.UserGroupFcd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UserScreensTest extends StrutsTest {

	/**
	 * Every user made here goes into group 1; the result code is returned so callers can expect
	 * "success" or "input".
	 */
	private String create(String userId, String userName) throws Exception {
		return run("UserCreate", "user.userId", userId, "user.userName", userName, "user.groupId", "1");
	}

	@Test
	public void createsEditsResetsAndDeletesAUser() throws Exception {
		// The actor id is kept because the activity log is looked up below by this actor and the
		// new user's id.
		String actor = loginNewUser(1);
		String userId = "s" + System.nanoTime();
		// Only this first call names the module, yet the check below expects all four logged
		// activities under 0101user, so later calls in the same test depend on it.
		assertEquals("success", run("UserPrepareCreate", "onModule", "0101user"));
		assertEquals("success", create(userId, "Sari"));
		assertEquals("success", run("UserPrepareUpdate", "selectedUser", userId));
		// PrepareUpdate loads the selected user into the action, and the cast reads it back from
		// there.
		assertEquals("Sari", ((UserInvalAction) proxy.getAction()).getUser().getUserName());
		assertEquals("success", run("UserUpdate", "user.userId", userId, "user.userName", "Sari W", "user.groupId", "1"));
		// The name is read from UserFcd to prove the update reached storage, not only the action.
		assertEquals("Sari W", UserFcd.getDetail(userId).getUserName());
		assertEquals("success", run("PasswordReset", "userId", userId, "newPassword", "Sari#2026", "newPasswordConfirm", "Sari#2026"));
		assertEquals("success", run("UserDelete", "user.userId", userId, "user.userName", "Sari W", "user.groupId", "1"));
		// After the delete the record is still found, now with status "N".
		assertEquals("N", UserFcd.getDetail(userId, null).getRecStatus());

		List<String> done = new ArrayList<String>();
		// The list comparison checks both the texts and their order; the two Prepare calls must
		// log nothing, or the list would hold more than four entries.
		for (Activity a : Fixture.activities(actor, userId)) {
			assertEquals("0101user", a.getModuleId());
			done.add(a.getDescription());
		}
		assertEquals(Arrays.asList("CREATE new User", "Update User", "Reset Password", "Delete User"), done);
	}

	@Test
	public void aResetPasswordLogsIn() throws Exception {
		loginNewUser(1);
		String userId = Fixture.newUser(1, null);
		// No result is asserted for the reset itself; the login after logout proves that the new
		// password took.
		run("PasswordReset", "onModule", "0101user", "userId", userId, "newPassword", "Budi#2026", "newPasswordConfirm", "Budi#2026");
		run("Logout");
		assertEquals("success", login(userId, "Budi#2026"));
	}

	@Test
	public void refusesEmptyFieldsADuplicateIdAndTheSuperUser() throws Exception {
		loginNewUser(1);
		// With no user fields at all, validation gives "input" and exactly three action errors,
		// one of them the empty-name text.
		assertEquals("input", run("UserCreate", "onModule", "0101user"));
		assertEquals(3, action().getActionErrors().size());
		assertTrue(action().getActionErrors().contains(text("error.user.name.cannot.empty")));
		// Broken business rules show up as the exception's message key, not as action errors.
		assertEquals("input", create("admin", "Again"));
		assertEquals("error.user.id.already.exist", exceptionMessage());
		assertEquals("input", run("UserDelete", "user.userId", "admin", "user.userName", "Administrator", "user.groupId", "1"));
		assertEquals("error.user.special.cannot.delete", exceptionMessage());
	}

	@Test
	public void createsASoftDeletedIdAgainAsActive() throws Exception {
		loginNewUser(1);
		String userId = "s" + System.nanoTime();
		create(userId, "First");
		run("UserDelete", "user.userId", userId, "user.userName", "First", "user.groupId", "1");
		// Creating an id that only exists as a soft-deleted row succeeds, and getDetail then
		// returns the new name.
		assertEquals("success", create(userId, "Second"));
		assertEquals("Second", UserFcd.getDetail(userId).getUserName());
	}

	@Test
	public void aPageLinkKeepsTheLastSearch() throws Exception {
		loginNewUser(1);
		String groupName = "Paging " + System.nanoTime();
		// A fresh group holds only the two users made below, so the record count is exactly 2; its
		// id is looked up by the unique name.
		UserGroupFcd.createNew(new UserGroup(null, groupName), new ArrayList<String>(), Fixture.admin());
		Long groupId = UserGroupFcd.getDetail(null, groupName).getGroupId();
		Fixture.newUser(groupId, null);
		Fixture.newUser(groupId, null);

		// rows=1 makes each page one row long, so two records give two pages.
		assertEquals("success", run("UserSearch", "onModule", "0101user", "groupId", groupId.toString(), "rows", "1"));
		assertEquals(2, ((JFXActionSupport) proxy.getAction()).getRecords());
		// This call sends no groupId, yet page 2 still counts 2 records and its row is in the
		// group, so the action must reuse the previous search's criteria.
		assertEquals("success", run("UserSearch", "page", "2", "rows", "1", "sidx", "user_id", "sord", "desc"));
		UserMainAction page2 = (UserMainAction) proxy.getAction();
		assertEquals(2, page2.getPage());
		assertEquals(2, page2.getRecords());
		assertEquals(groupId, ((User) page2.getRsl().get(0)).getGroupId());
	}
}
