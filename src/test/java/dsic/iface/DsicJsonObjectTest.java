/*
 * Checks that encoding changes table cells but keeps parameters and the message readable, that a
 * second encode is refused, and that decoding restores the non-ASCII cell.
 */
package dsic.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DsicJsonObjectTest {

    @Test
    void encodesAndDecodesParametersMessageAndTables() throws Exception {
        DsicJsonObject result = new DsicJsonObject();
        result.setResultMessage("done");
        result.addParameter("user", "kim");
        // The number comes back as the string "3", as the expected map below shows.
        result.addParameter("count", 3);
        DsicJsonTable table = new DsicJsonTable("items");
        table.setColumns(new String[] {"id", "name"});
        table.addRow(new String[] {"1", "상품"});
        result.addTable(table);
        // A table with no columns set reports an empty array, not null.
        assertEquals(0, new DsicJsonTable("empty").getColumnNames().length);

        result.encodeResult();

        assertEquals("kim", result.getParam("user"));
        assertEquals("done", result.getResultMessage());
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("user", "kim");
        expected.put("count", "3");
        assertEquals(expected, result.getParameters());
        assertNotEquals("상품", result.getRows().get(0).get(1));
        // Encoding an already encoded result throws.
        assertThrows(Exception.class, result::encodeResult);

        result.decodeResult();

        assertEquals(Arrays.asList("1", "상품"), result.getTable("items").getRow(0));
        assertEquals("kim", result.getParam("user"));
        assertEquals("done", result.getResultMessage());
    }
}
