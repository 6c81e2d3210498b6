package id.co.solvolia.webapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.webapp.StartUp;
import id.co.solvolia.webapp.log.LogActivityFcd;
import id.co.solvolia.webapp.password.PasswordFcd;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserFcdTest {

	private static User actor;

	@BeforeClass
	public static void start() throws Exception {
		StartUp.init();
		actor = UserFcd.getDetail("admin");
		actor.setOnModule("0101user");
	}

	static ArrayList<Activity> activities(String objectId) throws Exception {
		Activity search = new Activity();
		search.setObjectId(objectId);
		JfxGrid grid = new JfxGrid();
		grid.setPageNo(1);
		grid.setRowsPerPage(10);
		grid.setSortIdx("log_date");
		grid.setSortMode("asc");
		return LogActivityFcd.searchActivities(search, null, null, grid);
	}

	@Test
	public void createsReadsUpdatesAndSoftDeletesAUserWithItsActivities() throws Exception {
		String userId = "fcd" + System.currentTimeMillis();
		User user = new User();
		user.setUserId(userId);
		user.setUserName("First Name");
		user.setGroupId(1L);
		UserFcd.create(user, actor);

		User read = UserFcd.getDetail(userId);
		assertEquals("First Name", read.getUserName());
		assertEquals(Long.valueOf(1), read.getGroupId());
		assertEquals(PasswordFcd.getEncryptedPassword(userId, userId), read.getUserPassword());

		User change = new User(userId, null);
		change.setUserName("Second Name");
		UserFcd.update(change, actor, "Update User");
		assertEquals("Second Name", UserFcd.getDetail(userId).getUserName());

		UserFcd.delete(userId, actor);
		assertNull(UserFcd.getDetail(userId));
		assertNotNull(UserFcd.getDetail(userId, "N"));

		ArrayList<Activity> log = activities(userId);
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
			assertEquals("error.user.special.cannot.delete", e.getMessage());
		}
		assertNotNull(UserFcd.getDetail("admin"));
	}
}
