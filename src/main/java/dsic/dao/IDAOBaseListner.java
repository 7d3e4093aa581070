package dsic.dao;

import java.io.Serializable;

/**
 * This marker type lets registerCallback take every listener kind through one parameter.
 */
public interface IDAOBaseListner extends Serializable
{
   // 아무 기능 없음. 순수하게 논리적 그룹이다
}
