/*
 * Serves the activity-log screen with two static queries. getMenuPrivileges keeps only the menu
 * and "others" privileges from the full privilege list. searchActivities builds LIKE criteria from
 * an Activity example plus an optional date range, then runs a sorted, paged query on
 * lg_activities. Each search opens its own DBConnection and closes it in finally, whether the
 * query succeeds or fails.
 */
package id.co.solvolia.webapp.log;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.dbaccess.util.CriteriasDB;
import id.co.solvolia.dbaccess.util.MODE;
import id.co.solvolia.util.AppUtil;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Properties;

public class LogActivityFcd
{

	public static ArrayList<Privilege> getMenuPrivileges() throws Exception
	{
		ArrayList<Privilege> rsl = new ArrayList<Privilege>();
		ArrayList<Privilege> allPriv = PrivilegeFcd.getAllListOPrivileges();
		for (Privilege p : allPriv)
		{
			// getType() must not return null, since equals is called on its result.
			if (p.getType().equals(Privilege.TYPE_MENU) || p.getType().equals(Privilege.TYPE_OTHERS))
			{
				rsl.add(p);
			}
		}
		return rsl;
	}

	public static ArrayList<Activity> searchActivities(Activity searchAct, Timestamp startDate, Timestamp endDate,
			JfxGrid page) throws Exception
	{
		ArrayList<Activity> rsl = new ArrayList<Activity>();
		ArrayList<String> order = new ArrayList<String>();
		Properties criterias = new Properties();
		DBConnection dbconn = null;
		try
		{
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			// Fields of searchAct become LIKE-style conditions.
			criterias = CriteriasDB.buildCriteriaFromObj(searchAct, null, MODE.LIKE);
			if (Util.isSomething(startDate) || Util.isSomething(endDate))
			{
				// Added when either bound is present, so a single open-ended bound still filters;
				// the helper then receives the other bound as null.
				criterias.put(" log_date", AppUtil.crtMySQLDateRangeHandle(startDate, endDate));
			}
			// Sort column and direction come straight from the grid; for example, sortIdx
			// "log_date" and sortMode "desc" give "log_date desc".
			order.add(page.getSortIdx() + " " + page.getSortMode());
			rsl = sql.executeQueryPaging("lg_activities", null, criterias, order, page, Activity.class);
		} catch (SQLException e)
		{
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e)
		{
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e)
		{
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e)
		{
			throw new GeneralException(e.getMessage(), e);
		} finally
		{
			if (dbconn != null)
			{
				dbconn.close();
			}
		}
		return rsl;
	}
}
