/*
 * Declares callbacks for object creation, disposal, errors and general events.
 */
package dsic.iface;

public abstract interface IObjectMonitor
{
  public abstract void objectCreated(Object object);

  public abstract void objectDisposed(Object object);

  public abstract void errorCaused(String code, String message);

  public abstract void notify(Object source, Object event);
}
