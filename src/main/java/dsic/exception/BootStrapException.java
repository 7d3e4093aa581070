package dsic.exception;

/**
 * 배치 실행시 Exception처리를 위한 클라스
 */
public class BootStrapException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * This has no message and no cause.
	 */
	public BootStrapException() {
	}

	/**
	 * Constructs a new BootStrap exception with the specified detail message and
	 * cause.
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
	public BootStrapException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 *
	 * @param message String
	 */
	public BootStrapException(String message) {
		super(message);
	}

	/**
	 *
	 * @param cause Throwable
	 */
	public BootStrapException(Throwable cause) {
		// The message becomes cause.toString(), or null if cause is null.
		super(cause);
	}
}
