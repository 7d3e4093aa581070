/*
 * Declares running a procedure on a caller-supplied Connection, given one object, a Map, or
 * nothing, plus setParam for single values.
 */
package dsic.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

public interface IProcHelper {

	public IProcResult executeProcedure(Connection conn, Object param) throws SQLException;

	public IProcResult executeProcedure(Connection conn, Map params) throws SQLException;

	public IProcResult executeProcedure(Connection conn) throws SQLException;

	public void setParam(Object name, Object val);
}
