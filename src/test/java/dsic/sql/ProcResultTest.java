/*
 * Checks how ProcResult20 and ProcResult read their result objects as text and numbers.
 */
package dsic.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ProcResultTest {

	@Test
	void readsYesNoAndNumbers() {
		// A single "Y" reads as 1 and " 42 " as 42, the same values NumberUtil.parseInt gives for
		// these inputs.
		assertEquals(1, new ProcResult20(Arrays.asList("Y")).getInt());
		assertEquals("Y", new ProcResult20(Arrays.asList("Y")).getString());
		assertEquals(-1, new ProcResult20(Arrays.asList("false")).getInt());
		assertEquals(42, new ProcResult20(Arrays.asList(" 42 ")).getInt());
		assertEquals(0, new ProcResult20(Arrays.asList("abc")).getInt());

		ProcResult result = new ProcResult(Arrays.asList("7", "x"));
		assertEquals(7, result.getInt());
		assertEquals("x", result.getResultObject(1));
		// Position 2 is past the two objects, yet it gives null rather than throwing.
		assertNull(result.getResultObject(2));
	}

	@Test
	void readsNothingUnlessThereIsExactlyOneObject() {
		assertNull(new ProcResult20(Arrays.asList("a", "b")).getString());
		// With two objects or with none, getString gives null and getInt gives -1.
		assertEquals(-1, new ProcResult20(Arrays.asList("1", "2")).getInt());
		assertNull(new ProcResult20(Collections.emptyList()).getString());
		assertEquals(-1, new ProcResult20(Collections.emptyList()).getInt());
	}
}
