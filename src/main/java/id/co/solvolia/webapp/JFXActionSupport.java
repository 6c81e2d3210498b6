/*
 * Shared base for Struts actions. It reaches the current servlet request through
 * ServletActionContext and stores or reads session attributes under keys prefixed with the user's
 * current module. It also builds a JfxGrid from the request's paging and sort parameters, and
 * holds page, total and records copied from a filled grid for the view. Calls go in this order:
 * getJfxGrid reads the request, then setGridProperties runs once the grid's page and record counts
 * are known, and only then do getPage, getTotal and getRecords return them.
 */
package id.co.solvolia.webapp;

import com.opensymphony.xwork2.ActionSupport;
import com.opensymphony.xwork2.ModelDriven;

import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.session.UserSessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * Base of the project's actions: the request, values kept in the session per module, and the
 * grid paging read from the request (page, rows, sidx, sord).
 */
public class JFXActionSupport extends ActionSupport implements ModelDriven {

	private static final long serialVersionUID = 1L;

	protected JfxGrid jfxGrid;
	private int page;
	private int total;
	private int records;

	@Override
	public Object getModel() {
		return null;
	}

	public HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	/**
	 * Values are kept under the module the session's user works on, so the actions of one module
	 * share them.
	 */
	private String moduleKey(String key) {
		UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());
		// With no user session the prefix is empty, so key "rows" becomes ".rows"; with onModule
		// "0101user" it becomes "0101user.rows". After a module switch, values saved under the
		// previous module are no longer found by the same key.
		return (userSession == null ? "" : userSession.getUser().getOnModule()) + "." + key;
	}

	public Object getFromModuleSession(String key) {
		return getRequest().getSession().getAttribute(moduleKey(key));
	}

	public void saveToModuleSession(String key, Object value) {
		getRequest().getSession().setAttribute(moduleKey(key), value);
	}

	/**
	 * The page asked for: page 1, ConstantVar.getRowPerPage() rows, sorted on the first column
	 * ascending unless the request says otherwise.
	 */
	public JfxGrid getJfxGrid() {
		HttpServletRequest request = getRequest();
		// A new JfxGrid is made on each call, so nothing set on an earlier grid carries over, and
		// the field always holds the last grid built.
		jfxGrid = new JfxGrid();
		// toInt falls back when the value is missing or not numeric: no page, or page=abc, gives
		// 1, while page=3 gives 3. Zero and negative numbers pass through unchanged.
		jfxGrid.setPageNo(toInt(request.getParameter("page"), 1));
		jfxGrid.setRowsPerPage(toInt(request.getParameter("rows"), ConstantVar.getRowPerPage()));
		// An empty or missing sidx sorts on "1". Both sidx and sord are passed on as given, with
		// no check of their values.
		jfxGrid.setSortIdx(Util.isEmpty(request.getParameter("sidx")) ? "1" : request.getParameter("sidx"));
		jfxGrid.setSortMode(Util.isEmpty(request.getParameter("sord")) ? "asc" : request.getParameter("sord"));
		return jfxGrid;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as for bad text, so this one
	 * catch also covers a missing parameter.
	 */
	private static int toInt(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/**
	 * Keeps the page shown, the number of pages and of rows for the view.
	 */
	public void setGridProperties(JfxGrid grid) {
		page = grid.getPageNo();
		total = grid.getNumOfPages();
		records = grid.getTotalRecords();
	}

	public int getPage() {
		return page;
	}

	public int getTotal() {
		return total;
	}

	public int getRecords() {
		return records;
	}
}
