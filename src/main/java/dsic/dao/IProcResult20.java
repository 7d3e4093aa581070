package dsic.dao;

import dsic.object.IQueryResult;

import java.io.Serializable;
import java.util.List;

/**
 * Result sets and OUT values are kept apart. Check hasResultSet or hasResultObject before reading
 * either.
 */
public interface IProcResult20 extends Serializable {

	public boolean hasResultSet();

	public int getResultSetCount();

	public List<IQueryResult> getResultSetList();

	public IQueryResult getResultSet(int indx);

	/**
	 * if resultSetCount=0 return null
	 * @return result set
	 */
	public IQueryResult getResultSet();

	public boolean hasResultObject();

	/**
	 * getString and getInt need this count to be exactly 1. Otherwise they return null and -1.
	 */
	public int getObjectCount();

	/**
	 * <br>List<Object[]> 형태, 멀티row형태
	 * <br> row[0] -> out param1
	 * <br> row[1] -> out param2
	 * <br> row[2] -> out param3
	 * <br> row[3] -> out param4
	 * <br> ...
	 * @return object list
	 */
	public List getObjectList();

	/**
	 * get Object List.
	 * @param indx position(from zero)
	 * @return result object
	 */
	public Object getObject(int indx);

	public Object getObject();

	/**
	 * if getObjectCount()!=1, then return null.
	 * @return String value
	 */
	public String getString();

	/**
	 * if getObjectCount()!=1, then return -1.
	 * if input value is boolean type(yn, true|false), return 1|-1
	 * in other case, return integer value
	 * @return integer value
	 */
	public int getInt();

}
