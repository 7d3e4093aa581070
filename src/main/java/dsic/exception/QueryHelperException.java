package dsic.exception;

/**
 * QueryHelper관련 Exception클라스<br>
 * Query Template과 관련된 Exception을 캐치하도록 설정한다.
 */
public class QueryHelperException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * This has no message and no cause.
	 */
	public QueryHelperException() {
	}

	/**
	 * Constructs a new QueryHelperException with the specified detail message and cause.
	 * <p>
	 * Note that the detail message associated with cause is not automatically
	 * incorporated into this exception's detail message.
	 *
	 * @param message the detail message (which is saved for later retrieval by
	 *            the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by the
	 *            {@link #getCause()} method). (A null value is permitted, and
	 *            indicates that the cause is nonexistent or unknown.)
	 */
	public QueryHelperException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 *
	 * @param message String
	 */
	public QueryHelperException(String message) {
		super(message);
	}

	/**
	 *
	 * @param cause Throwable
	 */
	public QueryHelperException(Throwable cause) {
		// The message is taken from cause.toString(), or it is null when cause is null.
		super(cause);
	}

}
