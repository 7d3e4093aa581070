/*
 * Executes one SQL text at a time on a caller's Connection, as a query, an update or a call, after
 * binding the values queued by the set methods. Each run first clears every result field, then
 * prepares, binds, executes and reads. At the end it drops the queued values, so they must be set
 * again before every execution. Column metadata and rows come from a result set when there is one;
 * otherwise the result is the update count. toQueryResult passes the stored outcome to a
 * QueryResult.
 */
package dsic.sql;

import dsic.exception.QueryHelperException;
import dsic.object.IQueryResult;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs SQL on a caller's JDBC Connection, with values bound by index, and keeps the column
 * metadata and every row read. The Connection is never closed here.
 */
public class QueryHelper {

	/** Column names, types and sizes, 0-based. */
	String[] colNames = new String[0];
	int[] colTypes = new int[0];
	int[] colSizes = new int[0];
	String[] colTypeNames = new String[0];

	/** One map a row, keyed by column name in column order. */
	List<Map<Object, Object>> rows = new ArrayList<Map<Object, Object>>();

	/**
	 * Zero until a result set is read; the column arrays always have this many entries.
	 */
	private int columnCount = 0;
	private boolean metaData = false;
	private String sql = null;
	/**
	 * Selects prepareCall over prepareStatement; setSql and setCallableSql switch it together with
	 * the text.
	 */
	private boolean callable = false;

	/** Values to bind at the next execution: 1-based index to {java.sql.Types code, value}. */
	private Map<Integer, Object[]> params = new TreeMap<Integer, Object[]>();

	/**
	 * Set only when run finishes without an SQLException.
	 */
	private boolean executed = false;
	private boolean result = false;
	private boolean error = false;
	private String errorMessage = null;
	private Throwable errorDetail = null;
	/**
	 * The row count after a result set is read, otherwise the update count.
	 */
	private int res = 0;
	private String resultMessage = null;
	private int updateCount = 0;

	/**
	 * Mode codes for run; CALL uses execute, which reports whether a result set came back.
	 */
	private static final int QUERY = 0, UPDATE = 1, CALL = 2;

	public void setSql(String query) {
		this.sql = query;
		this.callable = false;
	}

	public void setCallableSql(String query) {
		this.sql = query;
		this.callable = true;
	}

	public String getSql() {
		return sql;
	}

	/**
	 * Runs a stored-procedure call, reading its result set where there is one, else its update
	 * count.
	 */
	public void execute(Connection conn, String query) throws SQLException, QueryHelperException {
		setCallableSql(query);
		execute(conn);
	}

	public void execute(Connection conn) throws SQLException, QueryHelperException {
		run(conn, CALL);
	}

	public void executeQuery(Connection conn, String query) throws SQLException, QueryHelperException {
		setSql(query);
		executeQuery(conn);
	}

	public void executeQuery(Connection conn) throws SQLException, QueryHelperException {
		run(conn, QUERY);
	}

	public void executeUpdate(Connection conn, String query) throws SQLException, QueryHelperException {
		setSql(query);
		run(conn, UPDATE);
	}

	/**
	 * An SQLException is kept as the error and rethrown. The bound values are dropped either way.
	 */
	private void run(Connection conn, int mode) throws SQLException {
		// Every field is reset before preparing, so a failed run never shows the rows or metadata
		// of an earlier one.
		executed = result = error = false;
		errorMessage = null;
		errorDetail = null;
		res = updateCount = 0;
		rows = new ArrayList<Map<Object, Object>>();
		columnCount = 0;
		metaData = false;
		colNames = colTypeNames = new String[0];
		colTypes = colSizes = new int[0];
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = callable ? conn.prepareCall(sql) : conn.prepareStatement(sql);
			// The TreeMap yields positions in ascending order. A null value is bound as SQL NULL
			// of its recorded type, so setNull(3, Types.INTEGER) binds NULL at position 3.
			for (Map.Entry<Integer, Object[]> p : params.entrySet()) {
				int i = p.getKey();
				int type = (Integer) p.getValue()[0];
				Object val = p.getValue()[1];
				if (val == null)
					ps.setNull(i, type);
				else if (type == Types.INTEGER)
					QueryParam.setInteger(ps, i, (Integer) val);
				else if (type == Types.DOUBLE)
					QueryParam.setDouble(ps, i, (Double) val);
				else if (type == Types.DATE)
					QueryParam.setDate(ps, i, val);
				else
					QueryParam.setString(ps, i, (String) val);
			}
			if (mode == QUERY)
				rs = ps.executeQuery();
			else if (mode == UPDATE)
				updateCount = ps.executeUpdate();
			else if (ps.execute())
				rs = ps.getResultSet();
			else
				updateCount = ps.getUpdateCount();
			// A query matching two rows gives result true and res 2; an update touching five rows
			// gives result false and res 5.
			if (rs != null) {
				readResultSet(rs);
				result = true;
				res = rows.size();
			} else {
				res = updateCount;
			}
			executed = true;
		} catch (SQLException e) {
			// The message and cause are stored before the exception is rethrown, so the helper
			// still reports the failure afterward.
			setError(e.getMessage());
			setErrorDetail(e);
			throw e;
		} finally {
			// Clearing in finally drops the queued values even when the run fails, so a retry must
			// bind them again.
			params.clear();
			QueryParam.close(ps, rs);
		}
	}

	private void readResultSet(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		columnCount = md.getColumnCount();
		colNames = new String[columnCount];
		colTypes = new int[columnCount];
		colSizes = new int[columnCount];
		colTypeNames = new String[columnCount];
		for (int i = 0; i < columnCount; i++) {
			// Labels are used, so a column alias becomes the row key. Two columns with the same
			// label share one key, and the later value replaces the earlier one in the row.
			colNames[i] = md.getColumnLabel(i + 1);
			colTypes[i] = md.getColumnType(i + 1);
			colSizes[i] = md.getColumnDisplaySize(i + 1);
			colTypeNames[i] = md.getColumnTypeName(i + 1);
		}
		// Set before any row is read, so metadata is present even when the result has no rows.
		metaData = true;
		while (rs.next()) {
			Map<Object, Object> row = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < columnCount; i++) {
				row.put(colNames[i], rs.getObject(i + 1));
			}
			rows.add(row);
		}
	}

	private void setParam(int index, int type, Object val) throws QueryHelperException {
		// Positions of 0 or below are refused here rather than at bind time. A second value at the
		// same position replaces the first.
		if (index < 1)
			throw new QueryHelperException("Invalid parameter index: " + index);
		params.put(index, new Object[] {type, val});
	}

	public void setString(int index, String strParam) throws QueryHelperException {
		setParam(index, Types.VARCHAR, strParam);
	}

	public void setInt(int index, int val) throws QueryHelperException {
		setParam(index, Types.INTEGER, val);
	}

	public void setDouble(int index, double val) throws QueryHelperException {
		setParam(index, Types.DOUBLE, val);
	}

	public void setDate(int index, Date dateVal) throws QueryHelperException {
		setParam(index, Types.DATE, dateVal);
	}

	public void setNull(int index, int type) throws QueryHelperException {
		setParam(index, type, null);
	}

	public boolean hasMetaData() {
		return metaData;
	}

	public int getColumnCount() {
		return columnCount;
	}

	void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	/** 1-based, as in JDBC. */
	public String getColumnName(int index) {
		// Index 1 is the first column. Index 0, or any index before a result set has been read,
		// runs past the array.
		return colNames[index - 1];
	}

	public int getColumnType(int index) {
		return colTypes[index - 1];
	}

	public int getColumnSize(int index) {
		return colSizes[index - 1];
	}

	/** The row's values in column order. */
	Object[] mapToArray(Map map) {
		return map.values().toArray();
	}

	public int getRowCount() {
		return rows.size();
	}

	public Map<Object, Object> getRow(int index) {
		return rows.get(index);
	}

	public List<Map<Object, Object>> getRows() {
		return rows;
	}

	public Object getData(int row, String colName) {
		// A row outside the list throws; an unknown column gives null.
		return rows.get(row).get(colName);
	}

	public Object getData(String colName) {
		return getData(0, colName);
	}

	/** Never throws: a missing row or a null value gives "". */
	public Object getSafeData(int row, String colName) {
		Object data = (row >= 0 && row < rows.size()) ? rows.get(row).get(colName) : null;
		return data == null ? "" : data;
	}

	public Object getSafeData(String colName) {
		return getSafeData(0, colName);
	}

	public boolean isExecuted() {
		return executed;
	}

	public boolean isResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

	public String getError() {
		return errorMessage;
	}

	public void setError(String strMessage) {
		// run resets this flag at its start, so an error set before a run is cleared by that run.
		this.error = true;
		this.errorMessage = strMessage;
	}

	public Throwable getErrorDetail() {
		return errorDetail;
	}

	public void setErrorDetail(Throwable errorDetail) {
		this.errorDetail = errorDetail;
	}

	public int getResult() {
		return res;
	}

	void setResult(int result) {
		this.res = result;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	void setResultMessage(String strMessage) {
		this.resultMessage = strMessage;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public IQueryResult toQueryResult() {
		return new QueryResult(this);
	}
}
