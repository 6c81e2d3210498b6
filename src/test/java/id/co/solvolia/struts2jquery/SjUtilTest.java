/*
 * Checks the select option text built from a list. Entries are written value:text and joined by
 * ';'. Field lists joined by '~' give joined values, with the separator written as %7E in the
 * value but kept in the text. A null list gives an empty string.
 */
package id.co.solvolia.struts2jquery;

import static org.junit.Assert.assertEquals;

import id.co.solvolia.webapp.usergroup.UserGroup;

import java.util.Arrays;

import org.junit.Test;

public class SjUtilTest {

	@Test
	public void serializesValuesAndTextsForTheSelect() throws Exception {
		UserGroup admin = new UserGroup(1L, "Admin");
		UserGroup audit = new UserGroup(2L, "Audit");
		assertEquals("{value:'1:Admin;2:Audit'}", SjUtil.serializeForSjgSelect("groupId", "groupName", Arrays.asList(admin, audit), "~"));
		assertEquals("{value:'1%7EAdmin:Admin~1'}", SjUtil.serializeForSjgSelect("groupId~groupName", "groupName~groupId", Arrays.asList(admin), "~"));
		assertEquals("", SjUtil.serializeForSjgSelect("groupId", "groupName", null, "~"));
	}
}
