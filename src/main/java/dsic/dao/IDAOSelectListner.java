package dsic.dao;

/**
 * SelectListner
 *
 * <b>사용법</b>
 * <pre>
 * 	1) 초기화할때 등록하면 된다. {@link IDAOHelper#registerCallback(IDAOBaseListner)}
 * 	1) 1건 select에 대한 before, after를 정의한다.
 * 	2) {@link IDAOHelper#selectWhere} <b>에는 적용안됨</b>
 * 	Usage:
 * 	1) 사용자가 콜백함수 선언
 *		@Override
 *		public DAOOpCode beforeSelect() {
 *			System.out.println("selectBefore performed.");
 *			return DAOOpCode.BYPASS;
 *		}
 *
 *		@Override
 *		public DAOOpCode afterSelect() {
 *			System.out.println("selectAfter performed.");
 *			return DAOOpCode.NORMAL;
 *		}
 *	2) select를 수행하는 함수
 *		private void doDelete(Connection conn, TAdminVo userVo) throws Throwable
 *		{
 *			final TAdminDaoImpl dao = new TAdminDaoImpl();
 *			dao.registerCallback(this);      // 등록
 *			dao.select(conn, userVo);        // select시 before/after함수 실행
 *		}
 *	3) TAdminDaoImpl (DAO) 객체내부
 *		// 1. before 실행
 *		bypassDB = this.doBeforeSelectCallback();// 사용자callback
 *		if (bypassDB == DAOOpCode.ABORT) { return rtv-null; }
 *		//2. select
 *		if (bypassDB != DAOOpCode.BYPASS) {
 *      ...
 *		}
 *
 *  		4) console에 정상적으로 출력되면 콜백 구현 성공
 *			selectBefore performed.
 *			selectAfter performed.
 * </pre>
 */
public interface IDAOSelectListner extends IDAOBaseListner
{
	/**
	 * ABORT ends the select with a null result, and BYPASS skips the query. selectWhere does not
	 * call this hook.
	 */
	public DAOOpCode beforeSelect();

	/**
	 * This is called after the select step, even when beforeSelect returned BYPASS.
	 */
	public DAOOpCode afterSelect();
}
