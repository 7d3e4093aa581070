/*
 * Declares before and after hooks, each returning a FilteredResult.
 */
package dsic.iface;

public abstract interface IServiceParamFilter
{
  public abstract FilteredResult processBefore(Object param);

  public abstract FilteredResult processAfter(Object result);
}
