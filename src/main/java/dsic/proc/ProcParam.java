/*
 * A value object for one parameter: position, direction, data type, name and default, all fixed in
 * the constructor.
 */
package dsic.proc;

import java.io.Serializable;

/**
 * One procedure parameter as read from the procedure XML.
 */
public class ProcParam implements IProcParam, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The position the definition gives, kept apart from the parameter's place in ProcObject's
	 * list; in ProcContextTest the second parameter reports 2.
	 */
	private int index;

	private ProcParamType type;

	private ProcParamDataType dataType;

	private String name;

	/**
	 * Stored as passed, null included.
	 */
	private String defaultValue;

	public ProcParam( int index, ProcParamType type, ProcParamDataType dataType, String name, String defaultValue ) {
		this.index = index;
		this.type = type;
		this.dataType = dataType;
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public int getIndex() {
		return index;
	}

	public ProcParamType getType() {
		return type;
	}

	public ProcParamDataType getDataType() {
		return dataType;
	}

	public String getName() {
		return name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
