/*
 * Routes log text to a single process-wide target stored in a static map under the key "Logger": a
 * LoggerListener, an OutputStream, or nothing. Registering a target replaces any earlier one. Each
 * logging call looks the target up anew and falls back to standard output, or to standard error
 * for errors, while nothing is registered.
 */
package dsic.logger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtil {
	private static Logger logger = LoggerFactory.getLogger(LogUtil.class);
	/**
	 * Holds at most one entry, since both setters use the same key.
	 */
	private static Map<String, Object> map = new HashMap<>();
	
	public static void setLogger(OutputStream os) {
		// Announces each registration through SLF4J at info level.
		if (logger.isInfoEnabled())
			logger.info("Registering Logger " + os.getClass().getCanonicalName());
		map.put("Logger", os);
	}
	public static void setLogger(LoggerListener listener) {
		if (logger.isInfoEnabled())
			logger.info("Registering Logger " + listener.getClass().getCanonicalName());
		map.put("Logger", listener);
	}
	public static Object getLogger() {
		return map.get("Logger");
	}
	public static void logging(String log) {
		Object logger = getLogger();
		if (logger == null)
			System.out.println(log);
		else if (logger instanceof LoggerListener)
			((LoggerListener)logger).logging(log);
		else if (logger instanceof OutputStream && log != null) {
			try {
				((OutputStream)logger).write(log.getBytes());
				((OutputStream)logger).write("\n".getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public static void logging(Object log) {
		Object logger = getLogger();
		if (logger == null)
			System.out.println(log);
		else if (logger instanceof LoggerListener)
			((LoggerListener)logger).logging(log);
		else if (logger instanceof OutputStream && log != null) {
			try {
				((OutputStream)logger).write(log.toString().getBytes());
				((OutputStream)logger).write("\n".getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Routes like logging, but falls back to standard error and calls the listener's errorLogging.
	 */
	public static void errorLogging(String log) {
		Object logger = getLogger();
		if (logger == null)
			System.err.println(log);
		else if (logger instanceof LoggerListener)
			((LoggerListener)logger).errorLogging(log);
		else if (logger instanceof OutputStream && log != null) {
			try {
				((OutputStream)logger).write(log.toString().getBytes());
				((OutputStream)logger).write("\n".getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public static void errorLogging(Object log) {
		Object logger = getLogger();
		if (logger == null)
			System.err.println(log);
		else if (logger instanceof LoggerListener)
			((LoggerListener)logger).errorLogging(log);
		else if (logger instanceof OutputStream && log != null) {
			try {
				((OutputStream)logger).write(log.toString().getBytes());
				((OutputStream)logger).write("\n".getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
