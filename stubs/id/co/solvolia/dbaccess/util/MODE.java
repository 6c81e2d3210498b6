/*
 * Stand-in for the framework library's MODE: how CriteriasDB compares a text value.
 */
package id.co.solvolia.dbaccess.util;

public enum MODE {
	EQUAL, LIKE
}
