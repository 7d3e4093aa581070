/*
 * Holds one named table as a column-name array and a row matrix. The arrays are stored as passed,
 * not copied, so changing a returned row changes this table.
 */
package dsic.iface;

import com.google.gson.annotations.Expose;

/**
 * One table of a SapFunctionInfo: its name, column names and rows of string cells.
 */
public class TableParam {
	@Expose
	String tableName;
	@Expose
	String [] columnNames;
	@Expose
	String [][] rows;

	public TableParam(String tableName, String [] columnNames, String [][] rows) {
		this.tableName = tableName;
		this.columnNames = columnNames;
		this.rows = rows;
	}
	public String getTableName() {
		return tableName;
	}
	public String [][] getRows() {
		return rows;
	}
}
