package dsic.dao;

import java.util.Map;

public interface IDynaValueObject {

	public abstract Map getParamMap();

	/**
	 * The flag map records which keys were set. Smart update writes only those flagged keys.
	 */
	public abstract Map getFlagMap();

	/**
	 * Data값을 Alias된 TABLE명 또는 TABLE명이 리턴된다.
	 * @return alias 또는 TABLE명
	 */
	public abstract String getAlias();

	public abstract String[] getColumnNames();

	/**
	 * 사용자가 임의로 호출하지 않는다.
	 * @param tableName
	 * @param columnNames
	 */
	public abstract void setCoumnNames(String tableName, String[] columnNames);

	/**
	 * This works like the array overload, but the column names arrive as one string.
	 */
	public abstract void setCoumnNames(String tableName, String columnNames);

	public abstract void setParamAll(Map params);

	public abstract void setParam(String name, Object val);

	/**
	 * Value Object에서 param을 고의적으로 삭제한다. 사용하려면 reset()을 호출해야 한다. <br>
	 * Attach모드에서만 사용한다. (internal용) <br>
	 * @param key key
	 */
	public abstract void removeParam(String key);

	public abstract Object getParam(String name);

	/**
	 * 필드의 변경 여부를 판단한다. {@link #setParam(String, Object)} 메소드로 setting한 값에 대해서 변경여부를 판단한다.
	 * @param key key
	 * @return true 변경, false변경안됨
	 */
	public abstract boolean isModified(String key);

	/**
	 * This reports a change for any key. resetIsModified() clears what it reports.
	 */
	public abstract boolean isModified();

	public abstract void resetIsModified();

	/**
	 * FlagMap, ParamMap을 모두 copy한다.(getFlagMap()) isModify()기능은 유지됨
	 * @param valueObject source obj
	 */
	public abstract void copy(IDynaValueObject valueObject);

	/**
	 * IDynaVO가 Attach되어있는지 확인한다.
	 * @return true: Attached, false:no attached
	 */
	public abstract boolean isAttached();

	/**
	 * IDynaVO 내부의 내용을 reset한다.. Attached된 TempMap도 reset이 해제된다(remove).
	 */
	public abstract void reset();

	public abstract boolean isValidNumber(String key);

    public abstract boolean containsKey(String key);

}
