package dsic.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * These are the same calls as IProcHelper, but they return IProcResult20, which can hold several
 * result sets.
 */
public interface IProcHelper20 {

	public IProcResult20 executeProcedure(Connection conn, Object param) throws SQLException;

	public IProcResult20 executeProcedure(Connection conn, Map params) throws SQLException;

	public IProcResult20 executeProcedure(Connection conn) throws SQLException;

	/**
	 * Procedure에 IN param을 설정한다.
	 * name이 String타입이면 Argument Name = value로 설정한다.
	 * name이 숫자 타입일 경우 argument순서에 의해서 value를 설정한다. position값은 0부터 시작한다
	 * @param name
	 * @param val
	 */
	public void setParam(Object name, Object val);
}
