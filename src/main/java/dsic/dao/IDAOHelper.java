package dsic.dao;

import dsic.object.IQueryResult;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/*
 *
 * DAO inteterface. 초보자를 위한 Helper성격이 강하다.
 *
 * IDAO에 비해서 단순하다. IDAO는 호출하려는 객체의 인터페이스를 잘 이해하고 있어야 하는데
 * 대부분의 객체는 node, key, value절이라는 속성을 포함하므로 불필요한 인터페이스의 공부 시간을 낭비할수 있어서 단순화시킨
 * 구조라고 보면 된다.
 */
public interface IDAOHelper extends IDAOBase
{
  	/**
  	 * Each operation is overloaded for IValueObject, Map and IDynaValueObject input, and every
  	 * overload returns an int.
  	 */
  	public int insert(Connection conn, IValueObject data) throws SQLException;
	public int insert(Connection conn, Map<Object, Object> data)  throws SQLException;
	public int insert(Connection conn, IDynaValueObject data) throws SQLException;

	public int update(Connection conn, IValueObject data)  throws SQLException;
	public int update(Connection conn, Map<Object, Object> data) throws SQLException;
	public int update(Connection conn, IDynaValueObject data) throws SQLException;

	public int delete(Connection conn, IValueObject data) throws SQLException;
	public int delete(Connection conn, Map<Object, Object> where) throws SQLException;
	public int delete(Connection conn, IDynaValueObject data) throws SQLException;

	/**
	 * Here the where argument is the WHERE clause as text, not a BaseList as in the IDAOBase
	 * methods.
	 */
	public int deleteWhere(Connection conn, String where) throws SQLException;

	public int countWhere(Connection conn, String where) throws SQLException;
	public IQueryResult selectWhere(Connection conn, String where) throws SQLException;

	/**
	 * Flag를 기반으로 하여 Smart업데이트 행위를 수정 함<br>
	 * true이면 Flag가 세팅된 Key만 업데이트한다. <br>
	 * {@link #attach(IDynaValueObject)} 오브젝트는 자동적으로 UPDATE행위에 대해서 유효함.<br>
	 * false일경우 Smart업데이트 모드를 사용하지 않는다.<br>
	 * @return the smartUpdate
	 */
	public boolean isSmartUpdate();

	/**
	 * Flag를 기반으로 하여 Smart업데이트 행위를 수정 함<br>
	 * true이면 Flag가 세팅된 Key만 업데이트한다. <br>
	 * {@link #attach(IDynaValueObject)} 오브젝트는 자동적으로 UPDATE행위에 대해서 유효함.<br>
	 * false일경우 Smart업데이트 모드를 사용하지 않는다.<br>
	 * @param smartUpdate the smartUpdate to set
	 */
	public void isSmartUpdate(boolean smartUpdate);

	/**
	 * This converts rows of a query result into an array of value objects.
	 */
	public Object[] toValueObject(IQueryResult resultset) throws SQLException;

	/**
	 * IDynaVO를 Attach한다.
	 * Attach된 VO는 UPDATE, SELECT행위에 대하여 현재는 유지된다.
	 * reset을 호출하면 자동 remove한다.
	 * @param valueObject IDaynVO
	 */
	public void attach(IDynaValueObject valueObject) throws SQLException;
}
