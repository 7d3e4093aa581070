/*
 * Checked exception with the four usual Throwable constructors; ProcContextTest expects it from
 * reload_procedures when the file is missing.
 */
package dsic.proc;

/**
 * Checked exception raised when procedure definitions cannot be loaded.
 */
public class ProcLoaderException extends Exception {
	private static final long serialVersionUID = 1L;

	public ProcLoaderException() {
	}

	public ProcLoaderException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProcLoaderException(String message) {
		super(message);
	}

	public ProcLoaderException(Throwable cause) {
		super(cause);
	}

}
