/*
 * Holds shared string codes for active and inactive record status, for debit and credit, and a
 * status message key, plus a Joda-Time formatter for form dates written as two-digit day, short
 * month name and two-digit year.
 */
package id.co.solvolia.webapp;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * general constants class for common usage across application
 */
public class GeneralConstants {

	public static String  REC_STATUS_ACTIVE = "A";
	public static String  REC_STATUS_NON = "N";
	public static String  DEBET  ="d";
	public static String  CREDIT ="c";
	public static String STATUS_MESSAGE = "statusMessage";
	public final static DateTimeFormatter FORM_DATE_FORMAT = DateTimeFormat.forPattern("dd-MMM-yy");
}
