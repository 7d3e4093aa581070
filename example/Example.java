/*
 * Builds a three-row city table in an in-memory H2 database, turns a query with a named parameter
 * into a positional one and runs it with "PT" bound. Only Lisbon and Porto match, so the text,
 * HTML and XML output each show two rows in id order.
 */
import dsic.sql.QueryHelperExtender;
import dsic.sqlx.SqlParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Parses a query with a named parameter, runs it on an in-memory H2 database and prints the
 * result as text, HTML and XML.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:example")) {
			Statement st = conn.createStatement();
			st.execute("CREATE TABLE city (id INT PRIMARY KEY, name VARCHAR(40), country VARCHAR(40))");
			st.execute("INSERT INTO city VALUES (1, 'Lisbon', 'PT'), (2, 'Porto', 'PT'), (3, 'Seoul', 'KR')");
			st.close();

			SqlParser parser = new SqlParser("SELECT id, name FROM city WHERE country = :country ORDER BY id");
			parser.rebuild();
			String sql = parser.toParamQuery();
			System.out.println(sql);

			QueryHelperExtender query = new QueryHelperExtender();
			// The parser reports each parameter's 1-based position, so the single :country
			// parameter sits at index 1.
			query.setString(parser.getParamList().get(0).index, "PT");
			query.executeQuery(conn, sql);
			System.out.println(query.toStringFormatted());
			System.out.println(query.toHtml());
			System.out.println(query.toXML());
		}
	}
}
