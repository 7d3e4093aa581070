package dsic.dao;

/*
 *
 * DeleteWhere Listner
 *
 * deleteWhere(Connection conn, String where)에서
 * 조작된다. DB에 쿼리되기 전에 where절을 가로채서 임의로 그 where절을 수정할 수 있다.
 * 이것은
 * 재사용성, 동적 cacheing등의 고급작업을 할수 있다.
 *
 */
public interface IDAODeleteWhereListner extends IDAOBaseListner
{
	/**
	 * deleteWhere calls this hook instead of the single-row delete listener.
	 */
	public DAOOpCode beforeDeleteWhere();

	public DAOOpCode afterDeleteWhere();
}
