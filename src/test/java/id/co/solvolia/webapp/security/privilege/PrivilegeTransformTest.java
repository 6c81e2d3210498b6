/*
 * Loads the module access file through PrivilegeTransform and checks that it yields the same
 * module ids as PrivilegeFcd. The user module must sit under 01admin, be typed MENU and have the
 * same action paths, PasswordReset among them.
 */
package id.co.solvolia.webapp.security.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.co.solvolia.webapp.Fixture;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

public class PrivilegeTransformTest {

	@Test
	public void loadsTheModuleAccessFileWithTheSeededModules() throws Exception {
		Fixture.init();
		PrivilegeTransform.transform();
		Hashtable<String, Privilege> modules = PrivilegeTransform.getListPrivileges();
		assertEquals(PrivilegeFcd.getAllPrivileges().keySet(), modules.keySet());
		Privilege user = modules.get("0101user");
		assertEquals("01admin", user.getParentId());
		assertEquals("MENU", user.getType());
		assertTrue(Arrays.asList(user.getPath()).contains("PasswordReset"));
		assertEquals(Arrays.asList(PrivilegeFcd.getPrivilege("0101user").getPath()), Arrays.asList(user.getPath()));
	}
}
