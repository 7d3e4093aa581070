package dsic.dao;

import dsic.collection.BaseList;
import dsic.object.IQueryResult;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/*
 *
 * DAO inteterface. 초보자를 위한 Helper성격이 강하다.
 *
 * IDAO에 비해서 단순하다. IDAO는 호출하려는 객체의 인터페이스를 잘 이해하고 있어야 하는데
 * 대부분의 객체는 node, key, value절이라는 속성을 포함하므로 불필요한 인터페이스의 공부 시간을 낭비할수 있어서 단순화시킨
 * 구조라고 보면 된다.
 */
public interface IDAOBase extends Serializable
{
	public int insert(Connection conn, BaseList insertList) throws SQLException;

	/**
	 * The values to write and the conditions to match are passed as two separate lists.
	 */
	public int update(Connection conn, BaseList updateList, BaseList where) throws SQLException;

	public int delete(Connection conn, BaseList where) throws SQLException;

	public int count(Connection conn, BaseList where) throws SQLException;

	public IQueryResult select(Connection conn, BaseList where) throws SQLException;

	/**
	 * Accepts any listener from the IDAOBaseListner family, such as insert, update, delete or
	 * select listeners.
	 */
	public void registerCallback(IDAOBaseListner listener);
}
