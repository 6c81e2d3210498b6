/*
 * Adds nothing to Util; webapp code reaches Util's helpers through this name.
 */
package id.co.solvolia.webapp.helper;

import id.co.solvolia.util.Util;

public class HelperUtil extends Util
{
}
