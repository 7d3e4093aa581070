/*
 * Enumerates three database server kinds as constants.
 */
package dsic.proc;

public enum DBServerType {

	DB_ORACLE,
	DB_MSSQL,
	DB_TYPE4

}
