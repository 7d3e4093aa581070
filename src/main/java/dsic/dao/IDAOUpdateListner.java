package dsic.dao;

/**
 * UpdateListner
 *
 * <b>사용법</b>
 * <pre>
 * 	1) 초기화할때 등록하면 된다. {@link IDAOHelper#registerCallback(IDAOBaseListner)}
 * 	1) 1건 update에 대한 before, after를 정의한다.
 * 	Usage:
 *	1) 사용자가 등록한 콜백함수 설명
 *		@Override
 *		public DAOOpCode beforeUpdate() {
 *			System.out.println("updateBefore performed.");
 *			return DAOOpCode.BYPASS;
 *		}
 *
 *		@Override
 *		public DAOOpCode afterUpdate() {
 *			System.out.println("updateAfter performed.");
 *			return DAOOpCode.NORMAL;
 *		}
 *	2) update를 수행하는 함수
 *		private void doDelete(Connection conn, TAdminVo userVo) throws Throwable
 *		{
 *			final TAdminDaoImpl dao = new TAdminDaoImpl();
 *			dao.registerCallback(this);      // 등록
 *			dao.update(conn, userVo);        // update시 before/after함수 실행
 *		}
 *	3) TAdminDaoImpl (DAO) 객체내부
 *		// 1. before 분석
 *		bypassDB = this.doBeforeUpdateCallback();// 사용자callback
 *		if (bypassDB == DAOOpCode.ABORT) { return rtv-null; }
 *		//2. update
 *		if (bypassDB != DAOOpCode.BYPASS) {
 *	  		// update수행
 *		}
 *
 *  	4) console에 정상적으로 출력되면 콜백 구현 성공
 *		updateBefore performed.
 *		updateAfter performed.
 * </pre>
 *
 */
public interface IDAOUpdateListner extends IDAOBaseListner
{
	/**
	 * ABORT ends the update with a null result. BYPASS skips the SQL, but afterUpdate still runs.
	 */
	public DAOOpCode beforeUpdate();

	/**
	 * This is called after the update step, whether or not the SQL ran.
	 */
	public DAOOpCode afterUpdate();
}
