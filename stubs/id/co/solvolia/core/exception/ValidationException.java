/*
 * Stand-in for the framework library's ValidationException: a rule the input broke; the message
 * is the resource key of the text shown to the user.
 */
package id.co.solvolia.core.exception;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ValidationException(String messageKey) {
		super(messageKey);
	}

	public ValidationException(String messageKey, Exception cause) {
		super(messageKey, cause);
	}
}
