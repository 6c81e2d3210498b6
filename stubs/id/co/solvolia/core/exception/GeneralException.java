/*
 * Stand-in for the framework library's GeneralException: an application failure whose message
 * is a resource key or a plain text, wrapping its cause.
 */
package id.co.solvolia.core.exception;

public class GeneralException extends Exception {

	private static final long serialVersionUID = 1L;

	public GeneralException(String message, Throwable cause) {
		super(message, cause);
	}
}
