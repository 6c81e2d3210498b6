/*
 * Drives the activity-log screen. getMenuPrivileges fills menu from LogActivityFcd. doSearch turns
 * the optional start and end dates into Timestamps and runs the paged activity search with the
 * request's grid. getModel hands out a new Activity on each call and stores it as searchAct, so
 * the object it returns is the one doSearch later uses as criteria.
 */
package id.co.solvolia.webapp.log.web.actions;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.log.LogActivityFcd;
import id.co.solvolia.webapp.security.privilege.Privilege;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class LogActivityMainAction extends JFXActionSupport
{
	List<Privilege> menu;
	List<Activity> rsl;
	Activity searchAct = null;
	Date startDate;
	Date endDate;

	public String getMenuPrivileges() throws Exception
	{
		menu = LogActivityFcd.getMenuPrivileges();
		return "success";
	}

	public String doSearch() throws Exception
	{
		Timestamp start = null;
		Timestamp end = null;
		// Only present dates are converted; otherwise the bound stays null and that side of the
		// range is left open.
		if (Util.isSomething(startDate))
		{
			start = new Timestamp(startDate.getTime());
		}
		if (Util.isSomething(endDate))
		{
			end = new Timestamp(endDate.getTime());
		}
		try
		{
			rsl = LogActivityFcd.searchActivities(searchAct, start, end, getJfxGrid());
		} catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
		setGridProperties(jfxGrid);
		return "success";
	}

	public List<Privilege> getMenu()
	{
		return menu;
	}

	public void setMenu(List<Privilege> menu)
	{
		this.menu = menu;
	}

	public List<Activity> getRsl()
	{
		return rsl;
	}

	public void setRsl(List<Activity> rsl)
	{
		this.rsl = rsl;
	}

	public Activity getSearchAct()
	{
		return searchAct;
	}

	public void setSearchAct(Activity searchAct)
	{
		this.searchAct = searchAct;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	@Override
	public Object getModel()
	{
		// A fresh Activity on every call replaces any earlier criteria.
		searchAct = new Activity();
		return searchAct;
	}

}
