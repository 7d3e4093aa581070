package dsic.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class QueryParamTest {

	@Test
	void blankTextBindsNullAndOtherTextIsParsed() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:")) {
			conn.createStatement().execute("CREATE TABLE num (i INT, l BIGINT, d DOUBLE)");
			PreparedStatement ps = conn.prepareStatement("INSERT INTO num VALUES (?, ?, ?)");
			QueryParam.setInteger(ps, 1, "  ");
			QueryParam.setLong(ps, 2, (Object) " 7 ");
			QueryParam.setDouble(ps, 3, "2.5");
			ps.executeUpdate();
			QueryParam.setInteger(ps, 1, (Object) "12");
			QueryParam.setLong(ps, 2, "");
			QueryParam.setDouble(ps, 3, (String) null);
			ps.executeUpdate();
			QueryParam.close(ps);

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
}
