/*
 * Declares monitor registration, status checks by key, and reinitialization.
 */
package dsic.iface;

public abstract interface IObjectMonitorSupport
{
  public abstract void registerMonitor(IObjectMonitor monitor)
    throws Exception;

  public abstract MonitorStatus checkStatus(Object objectKey);

  public abstract boolean reInitialize();
}
