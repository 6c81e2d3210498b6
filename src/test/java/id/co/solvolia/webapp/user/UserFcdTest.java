/*
 * Drives UserFcd directly, without Struts, as the seeded admin. It runs a full create, read,
 * update and delete of a fresh user and checks the activities these write. It also checks that the
 * super user cannot be deleted.
 */
package id.co.solvolia.webapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.password.PasswordFcd;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserFcdTest {

	private static User actor;

	@BeforeClass
	public static void start() throws Exception {
		Fixture.init();
		actor = Fixture.admin();
	}

	@Test
	public void createsReadsUpdatesAndSoftDeletesAUserWithItsActivities() throws Exception {
		// A millisecond timestamp keeps the id unique between runs.
		String userId = "fcd" + System.currentTimeMillis();
		User user = new User();
		user.setUserId(userId);
		user.setUserName("First Name");
		user.setGroupId(1L);
		UserFcd.create(user, actor);

		User read = UserFcd.getDetail(userId);
		assertEquals("First Name", read.getUserName());
		assertEquals(Long.valueOf(1), read.getGroupId());
		// A new user's stored password is the encrypted form of its own id.
		assertEquals(PasswordFcd.getEncryptedPassword(userId, userId), read.getUserPassword());

		// Only the name is set on the change record, and the reread shows the update took effect.
		User change = new User(userId, null);
		change.setUserName("Second Name");
		UserFcd.update(change, actor, "Update User");
		assertEquals("Second Name", UserFcd.getDetail(userId).getUserName());

		UserFcd.delete(userId, actor);
		// After delete, getDetail with only the id finds nothing, while asking for status "N"
		// still finds the row, so the record is kept.
		assertNull(UserFcd.getDetail(userId));
		assertNotNull(UserFcd.getDetail(userId, "N"));

		ArrayList<Activity> log = Fixture.activities("admin", userId);
		// Create, update and delete each write one activity with the user id as object, in that
		// order.
		assertEquals(3, log.size());
		assertEquals("CREATE new User", log.get(0).getDescription());
		assertEquals("0101user", log.get(0).getModuleId());
		assertEquals("admin", log.get(2).getLogBy());
	}

	@Test
	public void refusesToDeleteTheSuperUser() throws Exception {
		try {
			UserFcd.delete("admin", actor);
			fail();
		} catch (ValidationException e) {
			// The refusal arrives as a ValidationException whose message is the resource key, and
			// the admin can still be read afterwards.
			assertEquals("error.user.special.cannot.delete", e.getMessage());
		}
		assertNotNull(UserFcd.getDetail("admin"));
	}
}
