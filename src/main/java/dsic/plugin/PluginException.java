/*
 * Checked exception with the four usual Throwable constructors, carrying a message, a cause, both
 * or neither.
 */
package dsic.plugin;

/**
 * Checked exception raised when a plugin cannot be configured, loaded or unloaded.
 */
public class PluginException extends Exception {
	private static final long serialVersionUID = 1L;

	public PluginException() {
	}

	public PluginException(String message, Throwable cause) {
		super(message, cause);
	}

	public PluginException(String message) {
		super(message);
	}

	public PluginException(Throwable cause) {
		super(cause);
	}

}
