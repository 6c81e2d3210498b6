/*
 * Backs the detail view of one logged exception: selectedException is set from the request,
 * prepareUpdate loads that record through ExceptionFcd.getDetail into lgException, and the view
 * reads it back through getLgException.
 */
package id.co.solvolia.webapp.exception.web.actions;

import id.co.solvolia.beans.LogException;
import id.co.solvolia.standardization.IInvalAction;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.exception.ExceptionFcd;

public class ExceptionInvalAction extends JFXActionSupport implements IInvalAction
{
	private String selectedException;
	private LogException lgException;

	public String prepareCreate() throws Exception
	{
		return null;
	}

	public String prepareUpdate() throws Exception
	{
		// selectedException must be set before this call; its value is passed unchanged as the
		// lookup key, and lgException holds whatever getDetail returns.
		lgException = ExceptionFcd.getDetail(selectedException);
		return "success";
	}

	public String getSelectedException()
	{
		return selectedException;
	}

	public void setSelectedException(String selectedException)
	{
		this.selectedException = selectedException;
	}

	public LogException getLgException()
	{
		return lgException;
	}

	public void setLgException(LogException lgException)
	{
		this.lgException = lgException;
	}
}
