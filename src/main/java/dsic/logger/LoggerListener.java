/*
 * Receives the log and error messages that LogUtil routes to it.
 */
package dsic.logger;

public interface LoggerListener {
	public void logging(Object log);
	public void errorLogging(Object log);
	public void updateLog();
}
