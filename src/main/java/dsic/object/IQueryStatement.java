/*
 * Marker subtype of IQueryItem returned by IQueryObject.getStatement; adds no members.
 */
package dsic.object;

public interface IQueryStatement extends IQueryItem {
}
