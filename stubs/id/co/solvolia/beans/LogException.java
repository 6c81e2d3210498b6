/*
 * Stand-in for the framework library's LogException: one row of the exception log (ms_exception).
 */
package id.co.solvolia.beans;

import java.io.Serializable;
import java.sql.Timestamp;

public class LogException implements Serializable {

	private static final long serialVersionUID = 1L;
	private String errorCode;
	private String errorMessage;
	private String stackTrace;
	private String createBy;
	private Timestamp createDate;

	public LogException() {
	}

	public LogException(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
}
