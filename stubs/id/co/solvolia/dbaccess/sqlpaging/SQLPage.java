/*
 * Stand-in for the framework library's SQLPage: the page asked for, its size, and the pages and
 * rows the query found.
 */
package id.co.solvolia.dbaccess.sqlpaging;

import java.io.Serializable;

public class SQLPage implements Serializable {

	private static final long serialVersionUID = 1L;
	private int pageNo;
	private int rowsPerPage;
	private int numOfPages;
	private int totalRecords;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public int getNumOfPages() {
		return numOfPages;
	}

	public void setNumOfPages(int numOfPages) {
		this.numOfPages = numOfPages;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}
}
