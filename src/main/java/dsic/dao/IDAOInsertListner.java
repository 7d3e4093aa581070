package dsic.dao;

/**
 * InsertListner
 *
 * <b>사용법</b>
 * <pre>
 * 	1) 초기화할때 등록하면 된다. {@link IDAOHelper#registerCallback(IDAOBaseListner)}
 * 	2) 1건 insert에 대한 before, after를 정의한다.
 *  Insert 콜백함수만 선언하는 인터페이스
 * 	Usage:
 * 	1) 사용자가 콜백함수 선언
 *		@Override
 *		public DAOOpCode beforeInsert() {
 *			System.out.println("insertBefore performed.");
 *			return DAOOpCode.BYPASS;
 *		}
 *
 *		@Override
 *		public DAOOpCode afterInsert() {
 *			System.out.println("insertAfter performed.");
 *			return DAOOpCode.NORMAL;
 *		}
 *	2) insert를 수행하는 함수
 *		private void doInsert(Connection conn, TAdminVo userVo) throws Throwable
 *		{
 *			final TAdminDaoImpl dao = new TAdminDaoImpl();
 *			dao.registerCallback(this);           // Callback등록
 *			dao.insert(conn, userVo);             // insert시 before/after함수 실행
 *		}
 *	3) TAdminDaoImpl (DAO) 객체내부
 * 		// 1. before 분석
 * 		bypassDB = this.doBeforeInsertCallback(); // 사용자callback
 * 		if (bypassDB == DAOOpCode.ABORT) return 0;
 * 		// 2. insert
 * 		if (bypassDB != DAOOpCode.BYPASS) {
 * 			StringBuilder sql = new StringBuilder(aliasSql);
 * 			int queryCount = stmt.executeUpdate(sql.toString());
 * 			TOOLS.printDebug("queryCount=" + queryCount);
 * 		}
 *	4) console에 정상적으로 출력되면 콜백 구현 성공
 *		insertBefore performed.
 *		insertAfter performed.
 * </pre>
 */
public interface IDAOInsertListner extends IDAOBaseListner
{
	/**
	 * Per the usage above, ABORT makes insert return 0 without running SQL. BYPASS skips the
	 * statement, and NORMAL executes it.
	 */
	public DAOOpCode beforeInsert();

	/**
	 * This is called after the insert step, even when BYPASS skipped the SQL, as the sample output
	 * shows.
	 */
	public DAOOpCode afterInsert();
}
