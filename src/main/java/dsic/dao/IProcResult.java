/*
 * Declares read access to a procedure outcome: indexed objects, a result list and single-value
 * getters.
 */
package dsic.dao;

import java.util.List;

public interface IProcResult {
	public Object getResultObject(int index);

	public List getResultSet();

	public String getString();

	public int getInt();

	public Object getObject();

}
