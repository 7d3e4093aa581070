/*
 * Holds the description of one remote function call: a destination, two function names, a map of
 * scalar parameters and an array of TableParam tables whose rows are string grids. The
 * constructors build the parameter map and tables either from maps or from parallel name/value
 * arrays. The index-based table accessors check the index and null elements, so callers get false,
 * zero or null instead of an exception. encode and decode rewrite every parameter value and table
 * cell in place through UnicodeCodec and record the state in the encoded flag, which clone carries
 * over along with deep-copied table rows.
 */
package dsic.iface;

import com.google.gson.annotations.Expose;

import dsic.util.UnicodeCodec;

import java.util.HashMap;
import java.util.Map;

public class SapFunctionInfo implements Cloneable {
	@Expose
	String destination;
	@Expose
	String functionName;
	@Expose
	String sapFunctionName;
	/**
	 * Declared as Object values, but getParamValues, encode and decode all treat each value as a
	 * String.
	 */
	@Expose
	Map<String, Object> params; 
	/**
	 * Elements may be null; the index-based accessors below report a null element as false, zero
	 * or null.
	 */
	@Expose
	TableParam [] tableParams;
	/**
	 * Set to true by encode and to false by decode; clone copies it to the new object.
	 */
	@Expose
	boolean encoded;
	/**
	 * @return the params
	 */
	public Map<String, Object> getParams() {
		return params;
	}
	/**
	 * @param params the params to set
	 */
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		TableParam [] tValues = null;
		SapFunctionInfo info = null;
		try {
			info = new SapFunctionInfo(destination, functionName, sapFunctionName, null);
			if (params != null) {
				// Shallow copy: the new map is separate, but it holds the same value objects.
				info.params = new HashMap<>();
				info.params.putAll(params);
			}
			if (tableParams != null) {
				tValues = new TableParam[tableParams.length];
				for (int t = 0; t < tableParams.length; t++) {
					// Stays null when either rows or columnNames is null, so such a table is
					// cloned without rows.
					String [][] tRows = null;
					if (tableParams[t].rows != null && tableParams[t].columnNames != null) {
						// Each copied row is sized by the column count, not by the source row
						// length. For example, 2 rows and 3 columns give a new 2×3 grid. Any
						// exception in this loop is rethrown below as CloneNotSupportedException.
						tRows = new String[tableParams[t].rows.length][tableParams[t].columnNames.length];
						for (int r = 0; r < tableParams[t].rows.length; r++) {
							for (int c = 0; c < tableParams[t].columnNames.length; c++) {
								tRows[r][c] = tableParams[t].rows[r][c];
							}
						}
					}
					tValues[t] = new TableParam(tableParams[t].tableName, tableParams[t].columnNames, tRows);
				}
				info.tableParams = tValues;
			}
			info.setEncoded(isEncoded());
			return info;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CloneNotSupportedException(ex.getLocalizedMessage());
		}
	}
	/**
	 * @return the encoded
	 */
	public boolean isEncoded() {
		return encoded;
	}
	/**
	 * @param encoded the encoded to set
	 */
	public void setEncoded(boolean encoded) {
		this.encoded = encoded;
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, Map<String, Object> params) {
		this.destination = destination;
		this.functionName = functionName;
		this.sapFunctionName = sapFunctionName;
		// A null map leaves params null rather than empty; a non-null map is copied, so later
		// changes to the caller's map do not reach this object.
		if (this.params == null)
			this.params = new HashMap<>();	
		if (params != null) {
			this.params.putAll(params);
		} else {
			this.params = null;
		}
		tableParams = null;
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, Map<String, String> params, TableParam tableParams) {
		this.destination = destination;
		this.functionName = functionName;
		this.sapFunctionName = sapFunctionName;
		if (this.params == null)
			this.params = new HashMap<>();
		if (params != null) {
			this.params.putAll(params);
		} else {
			this.params = null;
		}
		// Wraps the single table in a one-element array. A null argument gives an array holding
		// one null, which getTableCount counts but getEffectiveTableCount does not.
		this.tableParams = new TableParam[] {tableParams};
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, Map<String, Object> params, TableParam[] tableParams) {
		this.destination = destination;
		this.functionName = functionName;
		this.sapFunctionName = sapFunctionName;
		if (this.params == null)
			this.params = new HashMap<>();
		if (params != null) {
			this.params.putAll(params);
		} else {
			this.params = null;
		}
		// The array is kept by reference, not copied.
		this.tableParams = tableParams;
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, String [] paramNames, String [] paramValues) {
		this(destination, functionName, sapFunctionName, paramNames, paramValues, null, null);
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, String [] paramNames, String [] paramValues, String tableName, String [] tableParamNames) {
		// The one-element String array selects the single-row overload below, so the table gets
		// one row holding one null cell, and hasTableParams() returns true for it.
		this(destination, functionName, sapFunctionName, paramNames, paramValues, tableName, tableParamNames, new String[1]);
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, String [] paramNames, String [] paramValues, String tableName, String [] tableParamNames, String [][] tableParamValues) {
		this.destination = destination;
		this.functionName = functionName;
		this.sapFunctionName = sapFunctionName;
		params = new HashMap<>();	
		// paramValues must be at least as long as paramNames; a null paramNames gives an empty
		// map.
		for (int i = 0; paramNames != null && i < paramNames.length; i++) params.put(paramNames[i], paramValues[i]);
		tableParams = new TableParam[] {new TableParam(tableName, tableParamNames, tableParamValues)};
	}
	public SapFunctionInfo(String destination, String functionName, String sapFunctionName, String [] paramNames, String [] paramValues, String tableName, String [] tableParamNames, String [] tableParamValues) {
		this.destination = destination;
		this.functionName = functionName;
		this.sapFunctionName = sapFunctionName;
		params = new HashMap<>();	
		for (int i = 0; paramNames != null && i < paramNames.length; i++) params.put(paramNames[i], paramValues[i]);
		// The flat value array becomes the table's only row.
		tableParams = new TableParam[] {new TableParam(tableName, tableParamNames, new String[][] {tableParamValues})};
	}
	public boolean hasTableParams() {
		return hasTableParams(0);
	}
	/**
	 * True only when the table at index exists and has at least one row. For example, with 2
	 * tables, index 2 gives 2 + 1 > 2 and returns false.
	 */
	public boolean hasTableParams(int index) {
		int len = 0;
		if (tableParams != null)
			len = tableParams.length;
		if (index < 0 || index + 1 > len)
			return false;
		if (tableParams[index] == null)
			return false;
		if (tableParams[index].rows == null)
			return false;
		if (tableParams[index].rows.length < 1) {
			return false;
		}
		return true;
	}
	public int getTableCount() {
		if (tableParams == null)
			return 0;
		return tableParams.length;
	}
	/**
	 * Counts only non-null elements, so the result can be lower than getTableCount.
	 */
	public int getEffectiveTableCount() {
		if (tableParams == null)
			return 0;
		int count = 0;
		for (int i = 0; i < tableParams.length; i++) {
			if (tableParams[i] != null)
				count++;
		}
		return count;
	}
	public int getTableParamCount(int index) {
		if (hasTableParams(index)) {
			return tableParams[index].rows.length;
		}
		return 0;
	}
	public int [] getTableParamCountArray() {
		// When table 0 has no rows, the result is {0} whatever the later tables hold. Otherwise
		// there is one entry per table, with 0 for null or empty tables; tables with 3 and 0 rows
		// give {3, 0}.
		if (getTableParamCount(0) == 0)
			return new int[1];
		int [] lengthArray = new int[tableParams.length];
		for (int i = 0; i < tableParams.length; i++) {
			lengthArray[i] = getTableParamCount(i);
		}
		return lengthArray;
	}
	/**
	 * @return the destination
	 */
	public String getDestination() {
		return destination;
	}
	/**
	 * @param destination the destination to set
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}
	/**
	 * @return the functionName
	 */
	public String getFunctionName() {
		return functionName;
	}
	/**
	 * @param functionName the functionName to set
	 */
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	/**
	 * @return the sapFunctionName
	 */
	public String getSapFunctionName() {
		return sapFunctionName;
	}
	/**
	 * @param sapFunctionName the sapFunctionName to set
	 */
	public void setSapFunctionName(String sapFunctionName) {
		this.sapFunctionName = sapFunctionName;
	}
	/**
	 * @return the param names
	 */
	public String [] getParamNames() {
		// The HashMap's keySet and values iterate in the same order, so this array and
		// getParamValues line up position by position.
		return (params == null)? null : params.keySet().toArray(new String[0]);
	}
	public String [] getParamValues() {
		return (params == null)? null : params.values().toArray(new String[0]);
	}
	public String getTableName(int index) {
		if (tableParams == null || tableParams.length < 1)
			return null;
		if (index < 0 || index + 1 > tableParams.length)
			return null;
		if (tableParams[index] == null)
			return null;
		return tableParams[index].getTableName();
	}
	/**
	 * A null element maps to a null name, so each position matches its table index.
	 */
	public String [] getTableNames() {
		if (tableParams == null || tableParams.length < 1)
			return null;
		String [] tableNames = new String[tableParams.length];
		for (int i = 0; i < tableParams.length; i++) {
			if (tableParams[i] != null) {
				tableNames[i] = tableParams[i].getTableName();
			} else {
				tableNames[i] = null;
			}
		}
		return tableNames;
	}
	public TableParam getTableParam(int index) {
		if (tableParams == null || tableParams.length < 1)
			return null;
		if (index < 0 || index + 1 > tableParams.length)
			return null;
		if (tableParams[index] == null)
			return null;
		return tableParams[index];
	}
	/**
	 * @return the tableParams
	 */
	public TableParam[] getTableParams() {
		return tableParams;
	}
	/**
	 * @param tableParams the tableParams to set
	 */
	public void setTableParams(TableParam[] tableParams) {
		this.tableParams = tableParams;
	}
	/**
	 * Sets the flag before converting, so it reads true even when some values fail; a value that
	 * fails is printed and left unchanged.
	 */
	public void encode() {
		encoded = true;
		String [] names = getParamNames();
		for (int i = 0; names != null && i < names.length; i++) {
			try {
				// The cast assumes String values; a non-String value throws, is caught, and keeps
				// its old value.
				params.put(names[i], UnicodeCodec.encodeString((String) params.get(names[i])));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		TableParam [] tparams = getTableParams();
		String [][] tvalues = null;
		for (int i = 0; tparams != null && i < tparams.length; i++) {
			if (tparams[i] != null) {
				tvalues = tparams[i].getRows();
				if (tvalues ==  null) {
					continue;
				}
				for (int t = 0; t < tvalues.length; t++) {
					if (tvalues[t] != null) {
						for (int r = 0; r < tvalues[t].length; r++) {
							try {
								// Each cell is written back into the array obtained from getRows;
								// null tables, null row arrays and null rows are skipped.
								tvalues[t][r] = UnicodeCodec.encodeString(tvalues[t][r]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Mirrors encode: clears the flag first, then converts every parameter value and table cell
	 * with decodeString, leaving values that fail unchanged.
	 */
	public void decode() {
		encoded = false;
		String [] names = getParamNames();
		for (int i = 0; names != null && i < names.length; i++) {
			try {
				params.put(names[i], UnicodeCodec.decodeString((String) params.get(names[i])));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		TableParam [] tparams = getTableParams();
		String [][] tvalues = null;
		for (int i = 0; tparams != null && i < tparams.length; i++) {
			if (tparams[i] != null) {
				tvalues = tparams[i].getRows();
				if (tvalues ==  null) {
					continue;
				}
				for (int t = 0; t < tvalues.length; t++) {
					if (tvalues[t] != null) {
						for (int r = 0; r < tvalues[t].length; r++) {
							try {
								tvalues[t][r] = UnicodeCodec.decodeString(tvalues[t][r]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
}
