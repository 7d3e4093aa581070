package dsic.exception;

/**
 * This holds the same optional code, group and int value fields as BaseException. It does not
 * extend it.
 */
public class DsicException extends Exception {
	private static final long serialVersionUID = 1L;
	String exceptionCode;
	String exceptionGroup;
	int exceptionValue;

	/**
	 * The message, code and group are null, and the value is 0.
	 */
	public DsicException() {
	}

	/**
	 * @param errCode String
	 * @param errGroup String
	 * @param errMsg String
	 */
	public DsicException(String errCode, String errGroup, String errMsg) {
		super(errMsg);
		// exceptionValue keeps its default of 0 here.
		exceptionCode = errCode;
		exceptionGroup = errGroup;
	}

	/**
	 * @param errCode String
	 * @param errGroup String
	 * @param errValue int
	 * @param errMsg String
	 */
	public DsicException(String errCode, String errGroup, int errValue, String errMsg) {
		// This reuses the three-string constructor, then stores the extra int value.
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
	public DsicException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 *
	 * @param message String
	 */
	public DsicException(String message) {
		super(message);
	}

	/**
	 *
	 * @param cause Throwable
	 */
	public DsicException(Throwable cause) {
		// The message is taken from cause.toString(), or null for a null cause. Code and group are
		// unset.
		super(cause);
	}

	/**
	 *
	 * @param code String
	 * @param group String
	 * @param cause Throwable
	 */
	public DsicException(String code, String group, Throwable cause) {
		// Code and group are set, but exceptionValue stays 0.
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
