package dsic.exception;

/**
 * This carries an optional code, group and int value beside the message. Any of them may stay
 * unset.
 */
public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;
	String exceptionCode;
	String exceptionGroup;
	int exceptionValue;

	/**
	 * With no arguments, the message, code and group are null and the value is 0.
	 */
	public BaseException() {
	}

	/**
	 * @param errCode String
	 * @param errGroup String
	 * @param errMsg String
	 */
	public BaseException(String errCode, String errGroup, String errMsg) {
		super(errMsg);
		// exceptionValue stays 0 with this constructor.
		exceptionCode = errCode;
		exceptionGroup = errGroup;
	}

	/**
	 * @param errCode String
	 * @param errGroup String
	 * @param errValue int
	 * @param errMsg String
	 */
	public BaseException(String errCode, String errGroup, int errValue, String errMsg) {
		// Code, group and message are set by delegation, and only the value is added here.
		this(errCode, errGroup, errMsg);
		exceptionValue = errValue;
	}

	/**
	 * Constructs a new exception with the specified detail message and cause.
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
	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 *
	 * @param message String
	 */
	public BaseException(String message) {
		super(message);
	}

	/**
	 *
	 * @param cause Throwable
	 */
	public BaseException(Throwable cause) {
		// The message becomes cause.toString(), or null when cause is null. Code and group stay
		// null.
		super(cause);
	}

	/**
	 *
	 * @param code String
	 * @param group String
	 * @param cause Throwable
	 */
	public BaseException(String code, String group, Throwable cause) {
		// The message comes from the cause, as with the single-cause constructor. exceptionValue
		// stays 0.
		super(cause);
		this.exceptionCode = code;
		this.exceptionGroup = group;
	}

	/**
	 * @return the exceptionCode
	 */
	public String getExceptionCode() {
		return exceptionCode;
	}

	/**
	 * @param exceptionCode the exceptionCode to set
	 */
	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	/**
	 * @return the exceptionGroup
	 */
	public String getExceptionGroup() {
		return exceptionGroup;
	}

	/**
	 * @param exceptionGroup the exceptionGroup to set
	 */
	public void setExceptionGroup(String exceptionGroup) {
		this.exceptionGroup = exceptionGroup;
	}

	/**
	 * @return the exceptionValue
	 */
	public int getExceptionValue() {
		return exceptionValue;
	}

	/**
	 * @param exceptionValue the exceptionValue to set
	 */
	public void setExceptionValue(int exceptionValue) {
		this.exceptionValue = exceptionValue;
	}

}
