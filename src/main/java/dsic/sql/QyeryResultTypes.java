/*
 * Turns a java.sql.Types code into its JDBCType name, returning an empty string when
 * JDBCType.valueOf rejects the code.
 */
package dsic.sql;

import java.sql.JDBCType;

/**
 * Names of the java.sql.Types codes.
 */
public class QyeryResultTypes {

	/**
	 * Returns the name of a java.sql.Types code (VARCHAR, INTEGER, ...), or "" for an unknown code.
	 */
	public static String getTypeDescription(int type) {
		try {
			return JDBCType.valueOf(type).getName();
		} catch (IllegalArgumentException e) {
			return "";
		}
	}
}
