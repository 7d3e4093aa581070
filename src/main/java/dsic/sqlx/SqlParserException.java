package dsic.sqlx;

/**
 * Checked exception raised when a SQL statement cannot be parsed.
 */
public class SqlParserException extends Exception {
	private static final long serialVersionUID = 1L;

	public SqlParserException() {
	}

	public SqlParserException(String message, Throwable cause) {
		super(message, cause);
	}

	public SqlParserException(String message) {
		super(message);
	}

	public SqlParserException(Throwable cause) {
		super(cause);
	}

}
