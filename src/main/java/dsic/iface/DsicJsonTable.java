/*
 * Holds a named table of string cells: an ordered list of column names and a list of rows, each
 * row a list of strings. The lists are created lazily, so counts read 0 and lookups give null or
 * -1 until something is added. getRow, getRows and getColumns hand out the stored lists, not
 * copies, which lets DsicJsonObject encode and decode cells in place; callers that edit them
 * change the table itself.
 */
package dsic.iface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DsicJsonTable implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DsicJsonTable.class);
    private String tableName;
    private List<String> columns = null;
    private List<String> columnTypes = null;
    private List<List<String>> rows = null;

    private DsicJsonTable() {
    }

    public DsicJsonTable(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public int getColumnCount() {
        return this.columns == null ? 0 : this.columns.size();
    }

    public int getRowCount() {
        return this.rows == null ? 0 : this.rows.size();
    }

    /**
     * Any index outside 0..size-1, or a table with no columns, gives null rather than an
     * exception.
     */
    public String getColumn(int index) {
        if (columns == null) {
            return null;
        }
        if ((columns.size() <= index) || (index < 0)) {
            return null;
        }
        return columns.get(index);
    }

    /**
     * Returns the position of the first column whose name equals colName, or -1 if none matches or
     * colName is null.
     */
    public int getColumnIndex(String colName) {
        if (colName == null) {
            return -1;
        }
        for (int c = 0; c < getColumnCount(); c++) {
            if (colName.equals(columns.get(c))) {
                return c;
            }
        }
        return -1;
    }

    /**
     * Returns a new array, empty rather than null when no columns exist.
     */
    public String[] getColumnNames() {
        return columns == null ? new String[0] : columns.toArray(new String[0]);
    }

    public List<String> getColumns() {
        return columns;
    }

    public void addColumn(String colName) {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        columns.add(colName);
    }

    /**
     * Replaces the contents but keeps the same list object; a null array throws
     * NullPointerException in the loop.
     */
    public void setColumns(String[] colNames) {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        columns.clear();
        for (String col : colNames) {
            columns.add(col);
        }
    }

    /**
     * Copies the elements into the table's list, so later changes to colList are not seen; a null
     * list throws NullPointerException.
     */
    public void setColumns(List<String> colList) {
        if (columns == null) {
            columns = new ArrayList<>();
        }
        columns.clear();
        columns.addAll(colList);
    }

    /**
     * Out-of-range indexes give null, as in getColumn.
     */
    public List<String> getRow(int index) {
        if (rows == null) {
            return null;
        }
        if ((rows.size() <= index) || (index < 0)) {
            return null;
        }
        return rows.get(index);
    }

    public List<List<String>> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list itself, so later changes to it show up in the table; a null row is
     * ignored and logged at debug level.
     */
    public void addRow(List<String> row) {
        if (row == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Could not assign a row with null.");
            }
            return;
        }
        if (rows == null) {
            rows = new ArrayList<>();
        }
        rows.add(row);
    }

    /**
     * Copies the array into a new ArrayList, so later changes to the array do not reach the table.
     */
    public void addRow(String[] row) {
        if (row == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("Could not assign a row with null.");
            }
            return;
        }
        if (rows == null) {
            rows = new ArrayList<>();
        }
        List<String> l = new ArrayList<>();
        for (String r : row) {
            l.add(r);
        }

        rows.add(l);
    }

    /**
     * Replaces the list's contents while keeping the same list object; the row lists themselves
     * are shared with the argument, not copied.
     */
    public void setRows(List<List<String>> rows) {
        if (this.rows == null) {
            this.rows = new ArrayList<>();
        }
        this.rows.clear();
        this.rows.addAll(rows);
    }

    @Override
    public String toString() {
        return "\n    DsicJsonTable \n      , tableName=" + this.tableName +
                "\n      , columns=" + this.columns +
                "\n      , columnTypes=" + this.columnTypes +
                "\n      , rows=" + this.rows +
                "\n      , rowCount=" + getRowCount() +
                "\n      , columnCount=" + getColumnCount();
    }
}
