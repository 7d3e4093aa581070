/*
 * Checks that SqlParser.rebuild tokenizes a statement, drops line comments, tightens spacing
 * around comparison operators and turns :name parameters into ? markers while listing every marker
 * with its 1-based index. Names are matched case-insensitively, and text inside quotes is never
 * treated as a parameter.
 */
package dsic.sqlx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SqlParserTest {

  @Test
  void rebuildTurnsNamedParametersIntoBindMarkers() {
    SqlParser p = new SqlParser("SELECT id, name FROM t -- pick rows\n"
        + "WHERE id = :id AND code = ? AND note = ':x' OR parent = :ID");
    p.rebuild();

    assertEquals("SELECT id, name FROM t WHERE id=? AND code=? AND note=':x' OR parent=?", p.toParamQuery());
    assertEquals("SELECT ID, NAME FROM T WHERE ID=? AND CODE=? AND NOTE=':x' OR PARENT=?", p.toUpperCaseParamQuery());

    List<String> params = new ArrayList<String>();
    for (SqlParam sp : p.getParamList()) {
      params.add(sp.index + sp.name);
    }
    // A plain ? is listed under the name "?", and numBindParams counts only those plain markers,
    // so 1.
    assertEquals("[1:id, 2?, 3:id]", params.toString());
    assertEquals(1, p.numBindParams());

    Map<String, String> groups = new HashMap<String, String>();
    for (List<SqlParam> group : p.getNamedParams()) {
      List<Integer> indexes = new ArrayList<Integer>();
      for (SqlParam sp : group) {
        indexes.add(sp.index);
      }
      groups.put(group.get(0).name, indexes.toString());
    }
    // getNamedParams groups positions by name: :id sits at 1 and 3, the plain marker at 2.
    assertEquals("{:id=[1, 3], ?=[2]}", new java.util.TreeMap<String, String>(groups).toString());

    p = new SqlParser("SELECT id FROM t WHERE a>=:lo AND b<>:hi AND c=d+1");
    p.rebuild();
    // >= and <> survive as single operators, while "d+1" is rewritten with spaces around the plus.
    assertEquals("SELECT id FROM t WHERE a>=? AND b<>? AND c=d + 1", p.toParamQuery());
    params.clear();
    for (SqlParam sp : p.getParamList()) {
      params.add(sp.index + sp.name);
    }
    assertEquals("[1:lo, 2:hi]", params.toString());

    // Neither the quoted ')' nor the doubled quote in 'O''Brien' ends the literal, so only :k
    // counts.
    p = new SqlParser("SELECT id FROM t WHERE n IN (SELECT n FROM u WHERE s = ')' OR s = 'O''Brien') AND k = :k");
    p.rebuild();
    assertEquals("SELECT id FROM t WHERE n IN (SELECT n FROM u WHERE s=')' OR s='O''Brien') AND k=?", p.toParamQuery());
    assertEquals(1, p.numParams());
  }

  @Test
  void nullStatementLeavesTheParserEmpty() {
    SqlParser p = new SqlParser();
    // A null statement yields an empty query and no parameters.
    p.setSql(null);
    p.rebuild();

    assertEquals("", p.toParamQuery());
    assertEquals(0, p.numParams());
  }
}
