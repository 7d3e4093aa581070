/*
 * Builds a call description with parameters and one table, then checks lookups, JSON output, clone
 * independence and an encode/decode round trip that keeps non-ASCII text.
 */
package dsic.iface;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SapFunctionInfoTest {

	/**
	 * Pairs names and values by position, following the length of the names array.
	 */
	private static Map<String, String> params(SapFunctionInfo info) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < info.getParamNames().length; i++)
			map.put(info.getParamNames()[i], info.getParamValues()[i]);
		return map;
	}

	@Test
	void describesClonesEncodesAndDecodesACall() throws Exception {
		SapFunctionInfo info = new SapFunctionInfo("dest", "getOrders", "Z_GET_ORDERS", new String[] {"user", "city"},
				new String[] {"kim", "Zürich"}, "ORDERS", new String[] {"ID", "ITEM"}, new String[][] {{"1", "café"}});
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("user", "kim");
		expected.put("city", "Zürich");

		assertEquals(expected, params(info));
		// The constructor without table arguments gives the same parameters.
		assertEquals(expected, params(new SapFunctionInfo("dest", "getOrders", "Z_GET_ORDERS", new String[] {"user", "city"}, new String[] {"kim", "Zürich"})));
		assertEquals("ORDERS", info.getTableName(0));
		assertTrue(info.hasTableParams());
		assertArrayEquals(new String[] {"1", "café"}, info.getTableParam(0).getRows()[0]);
		// Only @Expose fields are written, and TableParam's tableName is one of them.
		assertTrue(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(info).contains("\"tableName\":\"ORDERS\""));

		SapFunctionInfo copy = (SapFunctionInfo) info.clone();
		// The change to the copy's cell must not reach the original, so clone has to copy the row
		// arrays.
		copy.getTableParam(0).getRows()[0][1] = "tea";
		assertEquals("café", info.getTableParam(0).getRows()[0][1]);
		assertEquals(expected, params(copy));

		info.encode();
		assertTrue(info.isEncoded());
		// The exact encoded forms are fixed here, so any change to the encoding scheme breaks
		// these two assertions.
		assertEquals("\\u6b\\u69\\u6d", info.getParams().get("user"));
		assertEquals("\\u31", info.getTableParam(0).getRows()[0][0]);
		info.decode();
		assertEquals(expected, params(info));
		assertArrayEquals(new String[] {"1", "café"}, info.getTableParam(0).getRows()[0]);
	}
}
