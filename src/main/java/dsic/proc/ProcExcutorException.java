/*
 * Checked exception thrown by IProcExecutor methods; its constructors mirror Exception's message
 * and cause variants.
 */
package dsic.proc;

public class ProcExcutorException extends Exception {
	
	public ProcExcutorException() {
		super();
	}
	
	public ProcExcutorException( String message, Throwable cause ) {
		super( message, cause );
	}
	
	public ProcExcutorException( String message ) {
		super( message );
	}
	
	public ProcExcutorException( Throwable cause ) {
		super( cause );
	}

}
