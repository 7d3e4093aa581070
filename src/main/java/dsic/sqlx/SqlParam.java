/*
 * A mutable pair of public fields; Example.java binds its value at index.
 */
package dsic.sqlx;

/**
 * One parameter found by SqlParser: its 1-based position and its name ("?" or ":name").
 */
public class SqlParam {

  public int index;

  public String name;

  public SqlParam(int index, String name) {
    this.index = index;
    this.name = name;
  }

}
