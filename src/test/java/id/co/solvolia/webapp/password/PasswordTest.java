/*
 * Takes one new user through the change-password rules in order. It tries an empty new password, a
 * mismatched confirmation, a weak password and a wrong old password. Then come a valid change,
 * reuse of the current password, an admin-style reset and a final login with the last password.
 */
package id.co.solvolia.webapp.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.webapp.Fixture;
import id.co.solvolia.webapp.StrutsTest;

import org.junit.Test;

public class PasswordTest extends StrutsTest {

	private String change(String oldPassword, String newPassword, String confirm) throws Exception {
		return run("ChangePassword", "oldPassword", oldPassword, "newPassword", newPassword, "newPasswordConfirm", confirm);
	}

	/**
	 * Looks the expected message up by key and requires it among the action's errors; the error
	 * list becomes the failure message.
	 */
	private void refused(String key) {
		assertTrue(action().getActionErrors().toString(), action().getActionErrors().contains(text(key)));
	}

	@Test
	public void changeOwnPasswordFollowsThePolicy() throws Exception {
		String userId = Fixture.newUser(1, null);
		assertEquals("change.password", login(userId, userId));

		// Each refused change returns input and leaves the password unchanged, so the old password
		// stays the user id until the first success.
		assertEquals("input", change(userId, "", "Secret#123"));
		refused("error.password.new.empty");
		assertEquals("input", change(userId, "Secret#123", "Secret#124"));
		refused("error.password.not.match");
		assertEquals("input", change(userId, "secret123", "secret123"));
		refused("error.password.strength");
		assertEquals("input", change("Wrong#123", "Secret#123", "Secret#123"));
		refused("error.password.change.old.password.invalid");

		assertEquals("success", change(userId, "Secret#123", "Secret#123"));
		// Changing to the current password is refused.
		assertEquals("input", change("Secret#123", "Secret#123", "Secret#123"));
		refused("error.password.same");
		assertEquals("success", change("Secret#123", "Secret#456", "Secret#456"));
		// PasswordReset sets the password for the given user id. The change that follows proves
		// the reset value took effect.
		assertEquals("success", run("PasswordReset", "userId", userId, "newPassword", "Secret#789", "newPasswordConfirm", "Secret#789"));
		assertEquals("success", change("Secret#789", "Secret#012", "Secret#012"));

		run("Logout");
		assertEquals("success", login(userId, "Secret#012"));
	}
}
