/*
 * Checks that the loader creates a connection manager from a class name and that an unknown name
 * raises ConnectionManagerException. The nested manager is public and static, and getName gives it
 * as ConnectionManagerLoaderTest$H2ConnectionManager.
 */
package dsic.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConnectionManagerLoaderTest {

	/** A caller's connection manager: hands out H2 connections to the url it is given. */
	public static class H2ConnectionManager extends AbstractConnectionManager {
		private String url;

		public void initialize() {
			url = "jdbc:h2:mem:";
		}

		public void initialize(Map<String, ? extends Object> properties) {
			// A map without "url" leaves url null.
			url = (String) properties.get("url");
		}

		public void refreshAll() {
		}

		public Connection getConnection() {
			try {
				return DriverManager.getConnection(url);
			} catch (SQLException e) {
				// Wrapped because this method declares no checked exception.
				throw new IllegalStateException(e);
			}
		}

		public Connection getConnection(String libraryName) {
			// The library name is ignored; every name gets the same url.
			return getConnection();
		}
	}

	@Test
	void loadsAManagerByClassName() throws Exception {
		AbstractConnectionManager manager = ConnectionManagerLoader.getInstance().loadConnectionManager(H2ConnectionManager.class.getName());
		// "jdbc:h2:mem:" opens a new unnamed in-memory database for each connection.
		manager.initialize(Collections.singletonMap("url", "jdbc:h2:mem:"));

		try (Connection conn = manager.getConnection("main"); ResultSet rs = conn.createStatement().executeQuery("SELECT 41 + 1")) {
			rs.next();
			// Only a working connection can return 42 here.
			assertEquals(42, rs.getInt(1));
		}
		assertThrows(ConnectionManagerException.class, () -> ConnectionManagerLoader.getInstance().loadConnectionManager("dsic.db.NoSuchManager"));
	}
}
