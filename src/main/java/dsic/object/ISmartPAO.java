/*
 * Contract for running a procedure described by a value object on a given Connection.
 */
package dsic.object;

import dsic.dao.IProcResult;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

public interface ISmartPAO extends Serializable {

	public IProcResult executeProcedure(Connection conn, Object vo) throws SQLException;

}
