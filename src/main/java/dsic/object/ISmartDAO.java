/*
 * Contract for a data access object working on value objects over a caller-supplied JDBC
 * Connection. It covers delete, conditional delete and count, insert, update, loading rows by
 * condition into an IQueryResult, and turning that result into an array of value objects.
 */
package dsic.object;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

public interface ISmartDAO extends Serializable
{
    /*
    ** DELETE
    */
    public int delete(Connection conn, Object vo) throws SQLException;
    
    public int deleteWhere(Connection conn, String condition) throws SQLException;
    
    /*
    ** INSERT
    */
    public Object insert(Connection conn, Object vo) throws SQLException;
    
    /*
    ** UPDATE
    */
    public Object update(Connection conn, Object vo) throws SQLException;
    
    /*
    ** SELECT
    */
    public int countWhere(Connection conn, String condition) throws SQLException;
    
    public boolean isSmartUpdate();
    
    /**
     * Overload sharing the isSmartUpdate name that takes the flag value.
     */
    public void isSmartUpdate(boolean flg);
    
    public IQueryResult loadWhere(Connection conn, String conditions) throws SQLException;
    
    public Object[] toValueObject(IQueryResult box) throws SQLException;
}
