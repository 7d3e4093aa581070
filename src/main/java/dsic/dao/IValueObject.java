package dsic.dao;

/*
 *
 * ValueObject Interfaces
 *
 */

public interface IValueObject {

	/**
	 * IValueVO의 초기화작업을 처리한다. 1) 대부분의 IValueVO의 멤버값을 0, "null"등으로 설정한다.
	 * getConverter()메소드등을 사용하여 default값을 셋팅할 수 있다. 2) 이작업은 알고리즘을 용이하게 한다.
	 */
	public void initialize();

	/**
	 * ValueObject 가 신규데이터인지 기존 데이터인지 구분한다. 1) insert, update를 객체 지향적으로 수행하기 위해서
	 * 필요하다
	 * @return true: 신규, false: Exist
	 */
	public boolean isNew();

	/**
	 * ValueObject 가 변경이 되었는지 확인한다. 1) resetIsModified()를 호출하여 reset한다.
	 * @return true: modified, false: not modified
	 */
	public boolean isModified();
}
