/*
 * Stand-in for the framework library's JfxGrid: a page of a grid with its sort column and order.
 */
package id.co.solvolia.beans;

import id.co.solvolia.dbaccess.sqlpaging.SQLPage;

public class JfxGrid extends SQLPage {

	private static final long serialVersionUID = 1L;
	private String sortIdx;
	private String sortMode;

	public String getSortIdx() {
		return sortIdx;
	}

	public void setSortIdx(String sortIdx) {
		this.sortIdx = sortIdx;
	}

	public String getSortMode() {
		return sortMode;
	}

	public void setSortMode(String sortMode) {
		this.sortMode = sortMode;
	}
}
