/*
 * Exercises QueryParam's static helpers, which bind text or Object values to PreparedStatement
 * parameters and read nullable wrapper values from a ResultSet. Blank, empty or null text binds
 * SQL NULL, text with surrounding spaces is trimmed before parsing, and text that doesn't parse
 * raises SQLException.
 */
package dsic.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class QueryParamTest {

	@Test
	void blankTextBindsNullAndOtherTextIsParsed() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:")) {
			conn.createStatement().execute("CREATE TABLE num (i INT, l BIGINT, d DOUBLE)");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO num VALUES (?, ?, ?)");
			// Whitespace-only text binds NULL, so getInteger later returns null rather than 0.
			QueryParam.setInteger(ps, 1, "  ");
			// The Object cast selects the Object overload; " 7 " is trimmed and stored as 7.
			QueryParam.setLong(ps, 2, (Object) " 7 ");
			QueryParam.setDouble(ps, 3, "2.5");
			ps.executeUpdate();
			QueryParam.setInteger(ps, 1, (Object) "12");
			QueryParam.setLong(ps, 2, "");
			QueryParam.setDouble(ps, 3, (String) null);
			ps.executeUpdate();
			QueryParam.close(ps);

			// NULLS FIRST puts the row with a null i first, so rows come back in insert order.
			ResultSet rs = conn.createStatement().executeQuery("SELECT i, l, d FROM num ORDER BY i NULLS FIRST");
			rs.next();
			assertNull(QueryParam.getInteger(rs, 1));
			assertEquals(7L, QueryParam.getLong(rs, 2));
			assertEquals(2.5, QueryParam.getDouble(rs, 3));
			rs.next();
			assertEquals(12, QueryParam.getInteger(rs, 1));
			assertNull(QueryParam.getLong(rs, 2));
			assertNull(QueryParam.getDouble(rs, 3));
		}
	}

	@Test
	void textInAnotherFormatRaisesSQLException() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:")) {
			PreparedStatement ps = conn.prepareStatement("SELECT ?, ?, ?, ?");
			// Day/month/year order and an "h" time separator are rejected, and the failure
			// surfaces as SQLException.
			assertThrows(SQLException.class, () -> QueryParam.setTimestamp(ps, 1, "16/12/2026 10:00"));
			assertThrows(SQLException.class, () -> QueryParam.setDate(ps, 2, "16/12/2026"));
			assertThrows(SQLException.class, () -> QueryParam.setTime(ps, 3, "10h00"));
			assertThrows(SQLException.class, () -> QueryParam.setURL(ps, 4, "no address"));
		}
	}
}
