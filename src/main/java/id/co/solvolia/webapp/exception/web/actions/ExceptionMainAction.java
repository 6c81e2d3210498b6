/*
 * Runs the paged search of logged exceptions. Each getModel call replaces searchException with an
 * empty LogException. doSearch turns the optional date bounds into Timestamps and falls back to
 * criteria kept in the module session when none are present. It then queries ExceptionFcd with the
 * grid's paging state and stores the criteria back, so a later request without criteria repeats
 * the same search.
 */
package id.co.solvolia.webapp.exception.web.actions;

import id.co.solvolia.beans.LogException;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.exception.ExceptionFcd;
import id.co.solvolia.webapp.helper.HelperUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class ExceptionMainAction extends JFXActionSupport
{
	List<LogException> rsl;
	LogException searchException = null;
	Date startDate;
	Date endDate;

	public String doSearch() throws GeneralException
	{
		Timestamp start = null;
		Timestamp end = null;
		// Either bound may be missing; a missing one stays null and is passed to the search as
		// null.
		if (Util.isSomething(startDate))
		{
			start = new Timestamp(startDate.getTime());
		}
		if (Util.isSomething(endDate))
		{
			end = new Timestamp(endDate.getTime());
		}
		// restore the last search criteria from the module session
		if ((HelperUtil.isNothing(searchException))
				&& (!HelperUtil.isNothing(getFromModuleSession("searchException"))))
		{
			searchException = (LogException) getFromModuleSession("searchException");
		}
		// getJfxGrid() carries the page and sort settings into the query; setGridProperties is
		// then given the jfxGrid field.
		rsl = ExceptionFcd.searchException(searchException, start, end, getJfxGrid());
		setGridProperties(jfxGrid);
		// Stores the criteria actually used, whether supplied or restored, so the fallback above
		// can reuse them on the next search.
		saveToModuleSession("searchException", searchException);
		return "success";
	}

	public List<LogException> getRsl()
	{
		return rsl;
	}

	public void setRsl(List<LogException> rsl)
	{
		this.rsl = rsl;
	}

	public LogException getSearchException()
	{
		return searchException;
	}

	public void setSearchException(LogException searchException)
	{
		this.searchException = searchException;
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
		// Every call creates a fresh LogException and makes it the search criteria, discarding the
		// object searchException held before.
		searchException = new LogException();
		return searchException;
	}
}
