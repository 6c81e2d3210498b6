/*
 * Checks ParameterFcd lookups once Fixture.init points at the test database. The super user key
 * resolves to "admin". The super group key resolves to "1" with qualifier "1", and to null with
 * "2".
 */
package id.co.solvolia.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import id.co.solvolia.webapp.Fixture;

import org.junit.BeforeClass;
import org.junit.Test;

public class ParameterFcdTest {

	@BeforeClass
	public static void start() throws Exception {
		Fixture.init();
	}

	@Test
	public void looksUpRegisteredParameters() throws Exception {
		assertEquals("admin", ParameterFcd.getParameter(Parameter.KEY_PARAM_SUPER_USER).getValue1Param());
		assertEquals("1", ParameterFcd.getParameter(Parameter.KEY_PARAM_SUPER_GROUP, "1").getValue1Param());
		assertNull(ParameterFcd.getParameter(Parameter.KEY_PARAM_SUPER_GROUP, "2"));
	}
}
