/*
 * Holds the list of values a stored procedure returned and reads them by position. getString,
 * getInt and getObject read element 0, and getInt turns its text into a number through NumberUtil.
 */
package dsic.sql;

import dsic.dao.IProcResult;
import dsic.util.NumberUtil;

import java.util.List;

/**
 * O objeto que são utilizadas para armazendar os valores retornados por uma 
 * stored procedure.
 */ 
public class ProcResult implements IProcResult, Cloneable {

	List resultList = null;

	public ProcResult(List list) {
		resultList = list;
	}
	
	/**
	 * An index outside the list, or a null list, yields null instead of an exception.
	 */
	public Object getResultObject(int index) {
		Object obj = null;		
		try {
			obj = resultList.get(index);
		} catch (Exception e) {
		}
		return obj;
	}

	public List getResultSet() {
		return resultList;
	}

	public String getString() {
		Object obj = resultList.get(0);
		if (obj == null)
			return null;
		return obj.toString();
	}

	public int getInt() {
		Object obj = resultList.get(0);
		if (obj == null)
			return 0;
		return NumberUtil.parseInt(obj.toString());
	}

	public Object getObject() {
		return resultList.get(0);
	}
}
