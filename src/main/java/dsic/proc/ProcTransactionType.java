/*
 * Transaction modes; ProcObject matches these constant names ignoring case and falls back to NONE.
 */
package dsic.proc;

/**
 * Transaction mode of a procedure; NONE when the definition names none.
 */
public enum ProcTransactionType {

	NONE,
	REQUIRED

}
