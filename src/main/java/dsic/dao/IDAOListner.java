package dsic.dao;

/**
 * Insert, update, delete, select 에 대한 before, after 일괄선언 인터페이스
 * Usage:
 * {@link IDAOInsertListner} 와 사용법 동일
 */

public interface IDAOListner extends IDAOInsertListner, IDAOUpdateListner, IDAODeleteListner, IDAOSelectListner
{
}
