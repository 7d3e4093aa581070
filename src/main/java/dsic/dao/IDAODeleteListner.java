package dsic.dao;

/**
 * DeleteListner
 * <b>사용법</b>
 * 1) 초기화할때 등록하면 된다. {@link IDAOHelper#registerCallback(IDAOBaseListner)}
 * 1) 1건 delete에 대한 before, after를 정의한다.
 * 2) {@link IDAOHelper#deleteWhere} <b>에는 적용안됨</b>
 * Usage:
 * <pre>
 * 	1) 사용자가 등록한 콜백함수 설명
 * 			@Override
 *			public DAOOpCode beforeDelete()
 *			{
 *				System.out.println("deleteBefore performed.");
 *				return DAOOpCode.BYPASS;
 *			}
 *
 *			@Override
 *			public DAOOpCode afterDelete()
 *			{
 *				System.out.println("deleteAfter performed.");
 *				return DAOOpCode.NORMAL;
 *			}
 *		2) delete를 수행하는 함수
 *			private void doDelete(Connection conn, TAdminVo userVo) throws Throwable
 *			{
 *				final TAdminDaoImpl dao = new TAdminDaoImpl();
 *				dao.registerCallback(this);      // 등록
 *				dao.delete(conn, userVo);        // delete시 before/after함수 실행
 *			}
 *		3) TAdminDaoImpl (DAO) 객체내부
 *			DAOOpCode bypassDB = DAOOpCode.NORMAL;
 *
 *			// 1. before 분석
 *			bypassDB = this.doBeforeDeleteCallback();// 사용자callback
 *			if (bypassDB == DAOOpCode.ABORT) { return 0; }
 *
 *			// 2. delete
 *			if (bypassDB != DAOOpCode.BYPASS) {
 *				sql = new StringBuilder( "DELETE FROM T_ADMIN WHERE USERNAME = ?");
 *				queryCount = 1;
 *			}
 *
 *  		4) console에 정상적으로 출력되면 콜백 구현 성공
 *			deleteBefore performed.
 *			deleteAfter performed.
 * </pre>
 */
public interface IDAODeleteListner extends IDAOBaseListner
{
	/**
	 * Per the usage above, ABORT ends the delete with 0 and BYPASS skips the DELETE statement.
	 * NORMAL runs it.
	 */
	public DAOOpCode beforeDelete();

	/**
	 * This runs after a single-row delete, also after BYPASS. deleteWhere never calls this
	 * listener.
	 */
	public DAOOpCode afterDelete();
}
