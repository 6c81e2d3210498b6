/*
 * Plain stand-in for the framework library's decimal conversion set-up, called at start-up. The
 * project converts no decimal values, so there is nothing for init() to register.
 */
package id.co.solvolia.util.conversion;

public class DecimalBasicCustom {

	public static class ConversionInitializer {

		public static void init() {
		}
	}
}
