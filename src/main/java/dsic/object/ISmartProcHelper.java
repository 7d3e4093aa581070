/*
 * Extends ISmartPAO with a two-argument setParam and executeProcedure overloads taking an id, a
 * Map, or only the Connection.
 */
package dsic.object;

import dsic.dao.IProcResult;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface ISmartProcHelper extends ISmartPAO {

	public void setParam(Object a, Object b);

	public IProcResult executeProcedure(Connection conn, String id) throws SQLException;

	public IProcResult executeProcedure(Connection conn, Map m) throws SQLException;

	public IProcResult executeProcedure(Connection conn) throws SQLException;

}
