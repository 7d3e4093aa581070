/*
 * Contract for running a procedure on a Connection, exposing an int result value, a result-set
 * count, a DsicJsonObject result, and batch execution driven by one.
 */
package dsic.proc;

import dsic.iface.DsicJsonObject;

import java.sql.Connection;

public interface IProcExecutor {

	public void execute( Connection connection ) throws ProcExcutorException;
	
	public int getResultValue();
	
	public void setResultValue( int result );
	
	public int getResultSetCount();
	
	public DsicJsonObject getResultObject();
	
	public void executeBatch( Connection connection, DsicJsonObject vo ) throws ProcExcutorException;
	
}
