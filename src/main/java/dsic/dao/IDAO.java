/*
 * Declares insert, update and delete on one IValueObject, each run on a caller-supplied JDBC
 * Connection.
 */
package dsic.dao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/*
 *
 * DAO Interfaces
 *
 */

public interface IDAO extends Serializable
{
	public Object insert(Connection conn, IValueObject data) throws SQLException;

	public Object update(Connection conn, IValueObject data) throws SQLException;

	/**
	 * Returns an int where insert and update return Object.
	 */
	public int delete(Connection conn, IValueObject data) throws SQLException;
}
