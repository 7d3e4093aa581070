/*
 * Snapshot of a QueryHelper outcome, made by toQueryResult, with setters that let a caller rewrite
 * the error and result parts afterward. The column arrays and the row list are the helper's own
 * objects, not copies. Each helper run replaces them with new ones, so a later run leaves an
 * earlier snapshot intact. Until then, changing a row through getRows also changes what the helper
 * returns.
 */
package dsic.sql;

import dsic.object.IQueryResult;

import java.util.List;
import java.util.Map;

/**
 * Outcome of one QueryHelper execution: error or result, column metadata and rows. Each row is
 * a map of its columns, so the row names, types and sizes are those of the columns.
 */
public class QueryResult implements IQueryResult {

	private static final long serialVersionUID = 1L;

	private boolean error;
	private boolean result;
	private int res;
	private int updateCount;
	private String errorMessage;
	private String resultMessage;
	private Throwable errorDetail;
	private String[] colNames;
	private int[] colTypes;
	private int[] colSizes;
	private String[] colTypeNames;
	private List<Map<Object, Object>> rows;

	/**
	 * Takes the helper's outcome, metadata and rows as they stand.
	 */
	QueryResult(QueryHelper helper) {
		error = helper.isError();
		result = helper.isResult();
		res = helper.getResult();
		updateCount = helper.getUpdateCount();
		errorMessage = helper.getError();
		resultMessage = helper.getResultMessage();
		errorDetail = helper.getErrorDetail();
		colNames = helper.colNames;
		colTypes = helper.colTypes;
		colSizes = helper.colSizes;
		colTypeNames = helper.colTypeNames;
		rows = helper.rows;
	}

	public int getResult() {
		return res;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public boolean isError() {
		return error;
	}

	public boolean isResult() {
		return result;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public Throwable getErrorDetail() {
		return errorDetail;
	}

	public int[] getColTypes() {
		return colTypes;
	}

	public int[] getColSizes() {
		return colSizes;
	}

	public String[] getColNames() {
		return colNames;
	}

	public List<Map<Object, Object>> getRows() {
		return rows;
	}

	public int[] getRowTypes() {
		return colTypes;
	}

	public int[] getRowSizes() {
		return colSizes;
	}

	public String[] getRowNames() {
		return colNames;
	}

	public String[] getColTypeNames() {
		return colTypeNames;
	}

	public void setError(String errorMessage) {
		this.error = true;
		this.errorMessage = errorMessage;
	}

	/**
	 * Sets the error flag and message first, then the cause.
	 */
	public void setError(String errorMessage, Throwable t) {
		setError(errorMessage);
		this.errorDetail = t;
	}

	/**
	 * Changes only the message; res and the error flag keep their values.
	 */
	public void setResult(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public void setResult(int res, String resultMessage) {
		this.res = res;
		this.resultMessage = resultMessage;
	}

	/**
	 * Unlike setError, this can also turn the error flag off, and it leaves any earlier error
	 * message in place.
	 */
	public void setResult(boolean error, int res, String resultMessage) {
		this.error = error;
		setResult(res, resultMessage);
	}

	public void setUpdateCount(int k) {
		this.updateCount = k;
	}
}
