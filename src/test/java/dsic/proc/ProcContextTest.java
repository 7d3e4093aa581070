/*
 * Loads procedure definitions from a test XML file and checks parameter lookup by name and by list
 * position. It shows that getSpObject returns copies that leave the stored definition alone, and
 * round-trips the context through toXML. A missing file gives an empty context rather than a
 * constructor failure.
 */
package dsic.proc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dsic.util.ClassUtil;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ProcContextTest {

	/** ProcContext reads each url relative to the folder ProcContext was loaded from. */
	private static final String DIR = "../test-classes/";

	@Test
	void loadsDefinitionsAndHandsOutCopies() throws Exception {
		ProcContext ctx = new ProcContext("users", "user procedures", new String[] {DIR + "procs.xml"});

		IProcObject ref = ctx.getSpObjectRef("getUser");
		assertEquals("SP_GET_USER", ref.getName());
		// The description reported is the one passed to the context.
		assertEquals("user procedures", ref.getDesc());
		assertEquals(ProcTransactionType.REQUIRED, ref.getTransactionType());
		assertEquals("[userId, rate, score, users]", Arrays.toString(ref.getParamNames()));
		// getParam(int) counts list positions from 0, while rate below reports its own index 2.
		assertEquals("guest", ref.getParam(0).getDefaultValue());
		IProcParam rate = ref.getParam("rate");
		assertEquals(2, rate.getIndex());
		assertEquals(ProcParamType.INPUT_OUTPUT, rate.getType());
		assertEquals(ProcParamDataType.DOUBLE, rate.getDataType());
		assertEquals(ProcParamDataType.FLOAT, ref.getParam("score").getDataType());
		assertEquals(ProcParamType.OUTPUT, ref.getParam(3).getType());
		assertEquals(ProcParamDataType.RESULTSET, ref.getParam(3).getDataType());

		// getSpObject hands out a copy; getSpObjectRef returns the stored definition.
		IProcObject copy = ctx.getSpObject("getUser");
		copy.setParam(0, new ProcParam(1, ProcParamType.OUTPUT, ProcParamDataType.STRING, "other", null));
		copy.getParamList().remove(1);
		copy.setName("changed");
		assertEquals("SP_GET_USER", ctx.getSpObjectRef("getUser").getName());
		assertEquals("[userId, rate, score, users]", Arrays.toString(ctx.getSpObjectRef("getUser").getParamNames()));

		String xml = ctx.toXML();
		// The file is written next to procs.xml so the second context reads it through the same
		// relative path.
		try (OutputStream out = new FileOutputStream(ClassUtil.getClassLoadedDir(ProcContext.class) + DIR + "written.xml")) {
			out.write(xml.getBytes("UTF-8"));
		}
		ProcContext reread = new ProcContext("users", "user procedures", new String[] {DIR + "written.xml"});
		// Comparing toXML output checks that every attribute survived the write and the reread.
		assertEquals(ref.toXML(), reread.getSpObjectRef("getUser").toXML());
		assertEquals(ProcTransactionType.REQUIRED, reread.getSpObjectRef("getUser").getTransactionType());
	}

	@Test
	void missingFileLeavesTheContextEmpty() {
		ProcContext ctx = new ProcContext("none", "", new String[] {DIR + "missing.xml"});

		assertNull(ctx.getSpObject("getUser"));
		assertTrue(ctx.toString().contains("has no context"));
		// reload_procedures reports the missing file that the constructor passed over.
		assertThrows(ProcLoaderException.class, ctx::reload_procedures);
	}
}
