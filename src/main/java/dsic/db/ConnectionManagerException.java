/*
 * Checked exception with the four usual Throwable constructors; ConnectionManagerLoaderTest
 * expects it when the manager class name is unknown.
 */
package dsic.db;

/**
 * Checked exception raised when a connection manager class cannot be loaded.
 */
public class ConnectionManagerException extends Exception {
	private static final long serialVersionUID = 1L;

	public ConnectionManagerException() {
	}

	public ConnectionManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConnectionManagerException(String message) {
		super(message);
	}

	public ConnectionManagerException(Throwable cause) {
		super(cause);
	}

}
