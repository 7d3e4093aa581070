/*
 * Wraps a QueryHelper and adds text, HTML and XML renderings of its column metadata and rows,
 * while every other public method passes straight through to the wrapped helper. A query is run
 * first through the execute methods, and the renderers then read the column getters, the rows list
 * and the column arrays that the helper holds. Rows are maps keyed by column name. getQueryInfo
 * returns an empty string when hasMetaData is false, and toHtml and toXML return one when
 * getRowCount is below 1.
 */
package dsic.sql;

import dsic.exception.QueryHelperException;
import dsic.object.IQueryResult;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Esta classe tem a finalidade de fornecer um meio de extender funcionalidade
 * da classe QueryHelper, que provem suporte para conexão com bancos JDBC.<br>
 * Pode ser inicializado passando a instancia de QueryHelper que queremos extender.
 */
public class QueryHelperExtender {

	/** 
	 * Instância do objeto QueryHelper.
	 */
	QueryHelper helper = null;

	/**
	 * Conctrutor padrão.
	 */
	public QueryHelperExtender() throws Exception {
		// The helper's own constructor may throw, which is why this constructor declares
		// Exception.
		helper = new QueryHelper();
	}

	/**
	 * Construtor para inicializar com uma instancia de QueryHelper já criada.
	 */
	public QueryHelperExtender(QueryHelper queryhelper) throws Exception { 
		// Refusing null here lets every other method dereference helper without a check.
		if (queryhelper == null) 
			throw new Exception("Query helper is invalid!");
		this.helper = queryhelper;
	}

	/**
	 * Este método exibe em HTML, as informações do catalogo em uma tabela html.
	 */
	public String getQueryInfo() {
		// Without metadata there are no columns to describe, so the result is an empty string
		// rather than an empty table.
		if (!helper.hasMetaData())
			return "";

		StringBuffer sbuff = new StringBuffer();

		sbuff.append("<table width=400 cellpadding=3 cellspacing=1 bgcolor=#d0d0d0>\n");

		sbuff.append("<tr height=25 bgcolor=#f0f0ff>\n\t");
		sbuff.append("<td width=50 style=\"font-weight:bold\"> Name</td>");
		sbuff.append("<td width=50 style=\"font-weight:bold\"> Size</td>");
		sbuff.append("<td width=50 style=\"font-weight:bold\"> SqlDataType</td>");
		sbuff.append("</tr>\n");

		int colCount = helper.getColumnCount();
		// The loop runs i from 0 and passes i + 1, so the getters are called with positions 1 to
		// colCount. For colCount 3 it reads columns 1, 2 and 3.
		for(int i=0; i<colCount; i++) {
			String colName = helper.getColumnName(i + 1);
			int colType = helper.getColumnType(i + 1);
			int colSize = helper.getColumnSize(i + 1);

			sbuff.append("<tr height=25 bgcolor=#ffffff>\n\t");
			// Escaping keeps a name holding < or & from breaking the table. A null name comes back
			// from escapeMarkup as null and is printed as the text null.
			sbuff.append("<td width=50>" + escapeMarkup(colName) + "</td>");
			sbuff.append("<td width=50 align=center>" + colSize + "</td>");
			// toNBSP puts &nbsp; in place of a null or empty type description so the cell still
			// has content.
			sbuff.append("<td width=50 align=center>" + toNBSP(QyeryResultTypes.getTypeDescription(colType)) + "</td>");
			sbuff.append("</tr>\n");
		}	

		sbuff.append("</table>\n");

		return sbuff.toString();
	}


	/** 
	 * Este método exibe em uma forma de texto, as possíveis informações
	 * que estejam ou não armazenadas.
	 */
	public String toStringFormatted() {

		StringBuffer sbuff = new StringBuffer();

		// The update count is written even when there are no columns or rows.
		sbuff.append("Updated rows : " + helper.getUpdateCount() + "\n");

		int col_count = helper.getColumnCount();
		
		if (col_count > 0) {		
			sbuff.append("[Column Info.]\n");
			for(int col=0; col < col_count; col++) {
				// This reads the helper's arrays with a 0-based index, while the other renderers
				// call getColumnName(i + 1).
				sbuff.append(helper.colNames[col] + "  " + QyeryResultTypes.getTypeDescription(helper.colTypes[col]) + "  " 
							+ helper.colSizes[col] + "\n");
			}
		}

		int row_count = helper.getRowCount();
		
		// With no rows, the output ends after the update count and column info, with no result
		// separators.
		if (row_count < 1)
			return sbuff.toString();
		
		sbuff.append("---------- Results -----------------------------------------------------------\n");

		// The loop also stops when helper.rows is null, so only the opening separator line is
		// written in that case.
		for(int row=0; row < row_count && helper.rows != null; row++) {	
			Map map = helper.rows.get(row);
			Object[] objArray = helper.mapToArray(map);
			for (int col=0; col < objArray.length; col++) {
				// Values are separated by ", ", and a line break is added before each fifth value.
				// Seven values print "v0, v1, v2, v3, v4, " on one line and "v5, v6" on the next.
				if (col != 0) {
					sbuff.append(", ");
					if (col % 5 == 0)
						sbuff.append("\r\n");
				}
				sbuff.append(objArray[col]);
			} // for
			// Rows end with \r\n, while the header lines end with \n.
			sbuff.append("\r\n");
		}

		sbuff.append("------------------------------------------------------------------------------\n");

		return sbuff.toString();
	}

	/**
	 * Obtêm o resultado da consulta formatado como HTML.
	 */
	public String toHtml() {
		
		int row_count = helper.getRowCount();
		
		// With no rows, not even the header row is produced.
		if (row_count < 1)
			return "";

		StringBuffer sbuff = new StringBuffer();

		sbuff.append("<table width=100% cellpadding=3 cellspacing=1 bgcolor=#d0d0d0>\n");

		sbuff.append("<tr height=25 bgcolor=#f0f0ff>\n\t");
	
		// Display the Columns

		int colCount = helper.getColumnCount();
		
		for (int i=0; i<colCount; i++) {
			String strColName = helper.getColumnName(i + 1);
			sbuff.append("<td style=\"font-weight:bold\">" + escapeMarkup(strColName) + "</td>");
		}	

		sbuff.append("</tr>\n");
	

		for(int row=0; row < row_count; row++) {	

			Map map = helper.rows.get(row);

			// A null row map is skipped, so the table can have fewer rows than row_count.
			if (map != null) {
				sbuff.append("<tr height=25 bgcolor=#ffffff>\n\t");				
				for (int i=0; i<colCount; i++) {
					String strColName = helper.getColumnName(i + 1);
					// Values are looked up by column name, so a row whose map lacks that key
					// renders the same as a null value.
					Object data = map.get(strColName);
					if (data != null) {
						sbuff.append("<td>" + escapeMarkup(data.toString()) + "</td>");
					} else {
						// A null is shown as an italic, already escaped <null> so it stands apart
						// from real text.
						sbuff.append("<td style=\"font-style:italic\">&lt;null&gt;</td>");
					}
				} // for
				sbuff.append("</tr>\n");
			} // if (map != null)

		} // for

		sbuff.append("</table>\n");

		return sbuff.toString();
	}

	/**
	 * Obtém o resultado da consulta formatado como XML.
	 */
	public String toXML() {
		
		int row_count = helper.getRowCount();
		
		// Like toHtml, this returns an empty string rather than an empty document when there are
		// no rows.
		if (row_count < 1)
			return "";

		StringBuffer sbuff = new StringBuffer();

		sbuff.append("<queryresult>\n");

		sbuff.append("  <columns>\n    ");
	
		// Display the Columns

		int colCount = helper.getColumnCount();
		
		for (int i=0; i<colCount; i++) {
			String strColName = helper.getColumnName(i + 1);
			sbuff.append("<column>" + escapeMarkup(strColName) + "</column>");
		}	

		sbuff.append("\n  </columns>\n");
	
		sbuff.append("  <rows>\n");

		for(int row=0; row < row_count; row++) {	

			Map map = helper.rows.get(row);

			if (map != null) {
				sbuff.append("    <row>");				
				for (int i=0; i<colCount; i++) {
					String strColName = helper.getColumnName(i + 1);
					// The lookup is by column name, as in toHtml, so the order of the values
					// follows the order of the columns.
					Object data = map.get(strColName);
					if (data != null) {
						sbuff.append("<value>" + escapeMarkup(data.toString()) + "</value>");
					} else {
						// A null is written as the text null, which reads the same as a string
						// value "null".
						sbuff.append("<value>null</value>");
					}
				} // for
				sbuff.append("</row>\n");
			} // if (map != null)

		} // for

		sbuff.append("  </rows>\n");

		sbuff.append("</queryresult>\n");

		return sbuff.toString();
	}


	/**
	 * Substitui a String com "&nbsp;" caso não haja conteúdo.
	 */
	private String toNBSP(String strInput) {
		// Both null and "" become &nbsp;, so the HTML cell is never empty.
		if (strInput == null || strInput.length() <= 0)
			return "&nbsp;";
		return strInput;
	} 

	/**
	 * Converte os caracteres especiais de HTML/XML em entidades.
	 */
	private String escapeMarkup(String strInput) {
		// Null passes through unchanged. Five characters become entities, so a<b & "c" turns into
		// a&lt;b &amp; &quot;c&quot;.
		if (strInput == null)
			return null;
		// The input length is only a starting capacity, and the builder grows as the entities make
		// the output longer.
		StringBuilder sb = new StringBuilder(strInput.length());
		for (int i = 0; i < strInput.length(); i++) {
			char c = strInput.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	
	//
	// Implementações em delegação para QueryHelper 
	//
	
	
	/**
	 * Método execute para trabalhar com StoredProcedures.
	 */
	public void execute(Connection conn, String query) throws java.sql.SQLException, QueryHelperException {
		// The renderers above show whatever the helper holds after one of these execute calls.
		helper.execute(conn, query);
	}
	
	
	public void execute(Connection conn) throws java.sql.SQLException, QueryHelperException {
		helper.execute(conn);
	}
	
	
	public void executeQuery(Connection conn, String query) throws java.sql.SQLException, QueryHelperException {
		helper.executeQuery(conn, query);
	}
	
	
	public void executeQuery(Connection conn) throws java.sql.SQLException, QueryHelperException {
		helper.executeQuery(conn);
	}
	
	
	public void executeUpdate(Connection conn, String query) throws java.sql.SQLException, QueryHelperException {
		helper.executeUpdate(conn, query);
	}
	
	
	public int getColumnCount() {
		return helper.getColumnCount();
	}
	
	
	public String getColumnName(int index) {
		return helper.getColumnName(index);
	}
	
	
	public int getColumnSize(int index) {
		return helper.getColumnSize(index);
	}
	
	
	public int getColumnType(int index) {
		return helper.getColumnType(index);
	}
	
	
	public Object getData(int row, String colName) {
		return helper.getData(row, colName);
	}
	
	
	public Object getData(String colName) {
		return helper.getData(colName);
	}
	
	
	public String getError() {
		return helper.getError();
	}
	
	
	public Throwable getErrorDetail() {
		return helper.getErrorDetail();
	}
	
	
	public int getResult() {
		return helper.getResult();
	}
	
	
	public String getResultMessage() {
		return helper.getResultMessage();
	}
	
	
	public Map<Object, Object> getRow(int index) {
		return helper.getRow(index);
	}
	
	
	public int getRowCount() {
		return helper.getRowCount();
	}
	
	
	public List<Map<Object, Object>> getRows() {
		return helper.getRows();
	}
	
	
	public Object getSafeData(int row, String colName) {
		return helper.getSafeData(row, colName);
	}
	
	
	public Object getSafeData(String colName) {
		return helper.getSafeData(colName);
	}
	
	
	public String getSql() {
		return helper.getSql();
	}
	
	
	public int getUpdateCount() {
		return helper.getUpdateCount();
	}
	
	
	public boolean hasMetaData() {
		return helper.hasMetaData();
	}
	
	
	public boolean isError() {
		return helper.isError();
	}
	
	
	public boolean isExecuted() {
		return helper.isExecuted();
	}
	
	
	public boolean isResult() {
		return helper.isResult();
	}
	
	
	public void setCallableSql(String query) {
		helper.setCallableSql(query);
	}
	
	
	/**
	 * These setters are package-private, so only classes in dsic.sql can change the helper's
	 * column count through the extender.
	 */
	void setColumnCount(int columnCount) {
		helper.setColumnCount(columnCount);
	}
	
	
	public void setDate(int index, Date dateVal) throws QueryHelperException {
		helper.setDate(index, dateVal);
	}
	
	
	public void setDouble(int index, double val) throws QueryHelperException {
		helper.setDouble(index, val);
	}
	
	
	public void setError(String strMessage) {
		helper.setError(strMessage);
	}
	
	
	public void setErrorDetail(Throwable errorDetail) {
		helper.setErrorDetail(errorDetail);
	}
	
	
	public void setInt(int index, int val) throws QueryHelperException {
		helper.setInt(index, val);
	}
	
	
	public void setNull(int index, int type) throws QueryHelperException {
		helper.setNull(index, type);
	}
	
	
	/**
	 * Like setColumnCount, the result setters can only be called from inside the package.
	 */
	void setResult(int result) {
		helper.setResult(result);
	}
	
	
	void setResultMessage(String strMessage) {
		helper.setResultMessage(strMessage);
	}
	
	
	public void setSql(String query) {
		helper.setSql(query);
	}
	
	
	public void setString(int index, String strParam) throws QueryHelperException {
		helper.setString(index, strParam);
	}
	
	
	/**
	 * The conversion to IQueryResult is done entirely by the helper.
	 */
	public IQueryResult toQueryResult() {
		return helper.toQueryResult();
	}

} // class
