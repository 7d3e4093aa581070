/*
 * Parameter data types whose toString gives a word unlike the constant name, such as Double for
 * DOUBLE; ProcObject.toXML writes that word.
 */
package dsic.proc;

/**
 * Data type of a procedure parameter; toString gives the word used in the procedure XML.
 */
public enum ProcParamDataType {

	STRING("String"),
	RESULTSET("ResultSet"),
	FLOAT("Float"),
	DOUBLE("Double");

	private final String word;

	private ProcParamDataType(String word) {
		this.word = word;
	}

	public String toString() {
		return word;
	}
}
