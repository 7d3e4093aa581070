package dsic.dao;

/*
 *
 * IDAOHelper를 확장하는 DAO Helper용 인터페이스. 추가 메소드는 없다.
 *
 */
public interface IDAOExtender extends IDAOHelper
{
}
