package dsic.dao;

public class DAOOpCode {
	private byte opcode;

	private DAOOpCode(byte opcode) {
		this.opcode = opcode;
	}

	public final byte toByte() {
		return this.opcode;
	}

	public final String toString() {
		String strRtv = "DAOOpCode.NORMAL";

		if (this == BYPASS) {
			strRtv = "DAOOpCode.BYPASS";
		} else if (this == ABORT) {
			strRtv = "DAOOpCode.ABORT";
		}

		return strRtv;
	}

	/**
	 * The constructor is private, so these three constants are the only instances. Callers and
	 * toString compare them with ==.
	 */
	public static final DAOOpCode NORMAL = new DAOOpCode((byte) 0x00);
	// 앞/뒤(before,after)로 연속적으로 실행된다.

	public static final DAOOpCode BYPASS = new DAOOpCode((byte) 0x01);
	// 시스템 기본기능을 무시하고 다음단계로 넘어간다.

	public static final DAOOpCode ABORT = new DAOOpCode((byte) 0x02);
	// ABORT가 반환되면 더이상의 로직을 수행하지 않는다.
}
