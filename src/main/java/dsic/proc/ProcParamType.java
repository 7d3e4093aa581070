/*
 * Parameter directions whose toString gives words such as Input_Output rather than the constant
 * names; ProcObject.toXML writes those words.
 */
package dsic.proc;

/**
 * Direction of a procedure parameter; toString gives the word used in the procedure XML.
 */
public enum ProcParamType {

	INPUT("Input"),
	OUTPUT("Output"),
	INPUT_OUTPUT("Input_Output");

	private final String word;

	private ProcParamType(String word) {
		this.word = word;
	}

	public String toString() {
		return word;
	}
}
