package id.co.solvolia.webapp;

/**
 * Project configuration constants
 *
 */
public class ConstantVar {
	/**
	 * Number of row per page
	 * @return row per page
	 */
	public static Integer getRowPerPage(){
		// Page size is fixed at 10 rows.
		return 10;
	}
	
	/**
	 * Default user password
	 * @return password
	 */
	public static String getDefaultPassword(){
		return "";
	}
	
	/**
	 * Password tenor
	 * @return password tenor
	 */
	public static Integer getPasswordTenor(){
		// Password tenor is fixed at 30.
		return 30;
	}
}
