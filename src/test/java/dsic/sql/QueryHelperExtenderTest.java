/*
 * Tests the query helper against a fresh in-memory H2 database, where each test binds parameters
 * through setters, runs a query, update or procedure call on the caller's connection and then
 * reads rows, metadata, update counts, rendered text or recorded errors back from the same helper.
 * The fixture table has two rows, one with a name containing '<' and one with a NULL note, so
 * escaping and null handling show up in every rendering.
 */
package dsic.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsic.exception.QueryHelperException;
import dsic.object.IQueryResult;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class QueryHelperExtenderTest {

	private Connection conn;

	private QueryHelperExtender query;

	/** Called by H2 as the stored procedure DOUBLE_IT. */
	public static int doubleIt(int value) {
		// H2 resolves CREATE ALIAS to a public static method by class and method name, so this
		// must stay public static; 21 gives the 42 asserted below.
		return value * 2;
	}

	@BeforeEach
	void open() throws Exception {
		// An unnamed in-memory H2 URL gives a database private to this connection that vanishes on
		// close, so each test starts with only the two inserted rows.
		conn = DriverManager.getConnection("jdbc:h2:mem:");
		Statement st = conn.createStatement();
		st.execute("CREATE TABLE item (id INT, name VARCHAR(20), note VARCHAR(20))");
		st.execute("INSERT INTO item VALUES (1, 'a<b', NULL), (2, 'c', 'x')");
		st.close();
		query = new QueryHelperExtender();
	}

	@AfterEach
	void close() throws Exception {
		conn.close();
	}

	@Test
	void queryBindsValuesAndReadsRows() throws Exception {
		// Parameters are 1-based; id >= 1 matches both rows, hence a row count of 2.
		query.setInt(1, 1);
		query.executeQuery(conn, "SELECT id, name, note FROM item WHERE id >= ? ORDER BY id");

		assertTrue(query.isExecuted());
		assertTrue(query.isResult());
		assertEquals(2, query.getRowCount());
		// After a query getResult equals the row count; after an update it gives the update count
		// instead.
		assertEquals(2, query.getResult());
		assertEquals("NAME", query.getColumnName(2));
		assertEquals(Types.VARCHAR, query.getColumnType(2));
		// Without a row index getData reads the first row, so the name is 'a<b', and getData(1,
		// "ID") reads the second row, giving 2.
		assertEquals("a<b", query.getData("NAME"));
		assertEquals(2, query.getData(1, "ID"));
		// getSafeData turns a SQL NULL into "" and also returns "" for row 5 when only two rows
		// exist.
		assertEquals("", query.getSafeData("NOTE"));
		assertEquals("", query.getSafeData(5, "NAME"));
		// The helper leaves the caller's connection open after running the query.
		assertTrue(conn.isValid(1));

		IQueryResult result = query.toQueryResult();
		assertEquals("[ID, NAME, NOTE]", java.util.Arrays.toString(result.getColNames()));
		assertEquals("c", result.getRows().get(1).get("NAME"));
		assertFalse(result.isError());
	}

	@Test
	void rendersTextHtmlXmlAndColumnInfo() throws Exception {
		query.executeQuery(conn, "SELECT id, name, note FROM item ORDER BY id");

		assertTrue(query.toStringFormatted().contains("NAME  VARCHAR  20\n"));
		assertTrue(query.toStringFormatted().contains("1, a<b, null\r\n2, c, x\r\n"));
		assertTrue(query.toHtml().contains("<td>a&lt;b</td><td style=\"font-style:italic\">&lt;null&gt;</td>"));
		assertTrue(query.toXML().contains("<row><value>1</value><value>a&lt;b</value><value>null</value></row>"));
		assertTrue(query.getQueryInfo().contains("<td width=50>NOTE</td><td width=50 align=center>20</td><td width=50 align=center>VARCHAR</td>"));
	}

	@Test
	void updateRecordsTheUpdateCount() throws Exception {
		query.executeQuery(conn, "SELECT id FROM item");
		query.setString(1, "y");
		// Binding NULL makes "id = ?" unknown, so only "id > 0" selects rows; both rows are
		// updated, giving 2.
		query.setNull(2, Types.INTEGER);
		query.executeUpdate(conn, "UPDATE item SET note = ? WHERE id > 0 OR id = ?");

		assertEquals(2, query.getUpdateCount());
		assertEquals(2, query.getResult());
		// The earlier query's result is cleared by the update, so no rows, metadata or columns
		// remain.
		assertFalse(query.isResult());
		assertFalse(query.hasMetaData());
		assertEquals(0, query.getColumnCount());
		assertEquals("Updated rows : 2\n", query.toStringFormatted());
	}

	@Test
	void executeCallsAStoredProcedure() throws Exception {
		// The JDBC escape call syntax runs the aliased method, and its return value comes back as
		// a one-row result.
		conn.createStatement().execute("CREATE ALIAS DOUBLE_IT FOR \"dsic.sql.QueryHelperExtenderTest.doubleIt\"");
		query.setInt(1, 21);
		query.execute(conn, "{call DOUBLE_IT(?)}");

		assertTrue(query.isResult());
		assertEquals(1, query.getRowCount());
		assertEquals(42, query.getRow(0).values().iterator().next());
	}

	@Test
	void badSqlIsRecordedAndRethrown() throws Exception {
		// Index 0 is rejected by the helper itself with QueryHelperException before any SQL runs.
		assertThrows(QueryHelperException.class, () -> query.setString(0, "x"));

		// A failing statement is both rethrown and stored: the message and the same exception
		// object stay readable, and toQueryResult carries the error flag.
		SQLException e = assertThrows(SQLException.class, () -> query.executeQuery(conn, "SELECT nothing FROM nowhere"));

		assertTrue(query.isError());
		assertFalse(query.isExecuted());
		assertEquals(e.getMessage(), query.getError());
		assertEquals(e, query.getErrorDetail());
		assertTrue(query.toQueryResult().isError());
	}
}
