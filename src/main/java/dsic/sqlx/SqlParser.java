package dsic.sqlx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQL Statement Parsing
 * -replace named parameters with bind question mark 
 */
public class SqlParser {

  // elements
  protected List<Object> listItem = new ArrayList<Object>();
  // only Named parameters
  protected List<SqlParam> listParam = new ArrayList<SqlParam>();
  // only Named parameters
  protected List<List<SqlParam>> namedParams = new ArrayList<List<SqlParam>>();
  // comments are left out of the generated queries
  private boolean isSkipComment=true;
  private boolean isResuilt=false;

  /**
   * constructor
   */
  public SqlParser() {
    super();
  }

  /**
   * constructor
   */
  public SqlParser(String strSql) {
    super();
    setSql(strSql);
  }

  /**
   * set sql
   */
  public void setSql(String strSql) {
    // Parse errors are only printed, so the caller gets no signal. A null statement leaves the
    // parsed items unchanged.
    try {
      // Parsing only appends to listItem, so a second setSql call adds to the items already held.
      parse(strSql);
    } catch (SqlParserException e) {
      e.printStackTrace();
    }// parse
  }

  /**
   * parse
   */
  private void parse(String strSql) throws SqlParserException {
    int leftParenthesis = 0;
    int rightParenthesis = 0;
    int depthParenthesis = 0;
    int leftQuotMark = 0;
    int rightQuotMark = 0;
    int i;
    char cc;
    String item;
    int len = 0;

    // This is the only failure that parse itself raises.
    if (strSql == null ) throw new SqlParserException("Cannot handle null SQL statement.");

    len = strSql.length();
    StringBuffer sb = new StringBuffer();

    String str = null;
    for (i = 0; i < len; i++) {
      cc = strSql.charAt(i);
      if (cc == '\'') {
        // if we have a preceding string
        // push if onto the stack
        str = sb.toString().trim();
        if (str != null && str.length() > 0)
          listItem.add(str);
        // re-init strbuf
        sb.setLength(0);
        leftQuotMark = i;
        i++;
        // a doubled quote '' is an escaped quote inside the literal
        while (i < len && ((cc = strSql.charAt(i)) != '\'' || (i+1 < len && strSql.charAt(i+1) == '\''))) {
          i += (cc == '\'') ? 2 : 1;
        }
        rightQuotMark = i;
        // The literal is kept with both quotes, so its contents are not split on spaces or commas
        // and keep their case in the case-converting outputs. An unclosed one runs to the end.
        str = strSql.substring(leftQuotMark, Math.min(rightQuotMark + 1, len));
        if (str != null && str.length() > 0)
          listItem.add(str);

      } else if (cc == '(') {
        // if we have a preceding string
        // push if onto the stack
        str = sb.toString().trim();
        if (str != null && str.length() > 0)
          listItem.add(str);
        // re-init strbuf
        sb.setLength(0);
        // keep track of the index of the '('
        leftParenthesis = i;
        depthParenthesis += 1;
        i++; // next char
        // find the matching ')'
        for (; i < len; i++) {
          cc = strSql.charAt(i);
          if (cc == '\'' && strSql.indexOf('\'', i+1) > 0) {
            // a closed quoted string is stepped over, so brackets inside it are not counted
            i = strSql.indexOf('\'', i+1);
          } else if (cc == '(')   {
            depthParenthesis += 1;
          } else if (cc == ')') {
            depthParenthesis -= 1;
            if (depthParenthesis == 0) {
              // end subquery
              rightParenthesis = i;
              // The text inside the brackets, without the brackets themselves, is parsed into the
              // same listItem. Nested items therefore sit flat between the '(' and ')' markers.
              item = strSql.substring(leftParenthesis+1, rightParenthesis);
              listItem.add('(');
              parse(item); // recursive
              listItem.add(')');
              // i stays on the ')', and the outer loop's i++ steps past it.
              break;
            }
          }
        }// for
        // After a match the break leaves i below len, so this only runs when no matching ')' was
        // found. No ')' item is added then.
        if (i >= len) {
          // dead end missing right parenthesis
          item = strSql.substring(leftParenthesis+1);
          listItem.add('(');
          parse(item); // recursive
        }

      } else if (cc == ' ' || cc == '\t' || cc == '\r' || cc == '\n') {
        str = sb.toString().trim();
        if (str != null && str.length() > 0) {
          listItem.add(str);
          // re-init strbuf
          sb.setLength(0);
        }
      } else if (cc == ',') {
        str = sb.toString().trim();
        if (str != null && str.length() > 0) {
          listItem.add(str);
          // re-init strbuf
          sb.setLength(0);
        }
        // The comma is kept as its own item so the output can print it without a space before it.
        listItem.add(cc);
      } else if (cc == '-') {
        // check for valid comment '--'
        if (i+1 < len) {
          if (strSql.charAt(i+1) == '-') {
            // push current item
            str = sb.toString().trim();
            if (str != null && str.length() > 0)
              listItem.add(str);
            // re-init strbuf
            sb.setLength(0);
            // i index of first '-'
            int leftMultiComment = i;
            int rightMultiComment = i;
            // Skips the two dashes. The comment item still starts with "--", which later output
            // methods test for.
            i += 2; // skip 2
            for (; i < len; i++) {
              cc = strSql.charAt(i);
              if (cc == '\r' || cc == '\n') {
                // end comment
                rightMultiComment = i;
                // The end is exclusive, so the newline is not part of the comment. The outer
                // loop's i++ then steps over it.
                item = strSql.substring(leftMultiComment, rightMultiComment);
                listItem.add(item);
                break;
              }
            } // for
            if (i >= len) {
              // comment runs to the end of the statement
              item = strSql.substring(leftMultiComment);
              listItem.add(item);
            }
          } else {
            // A single '-' stays in the current word, for example "a-b"; splitTokens separates it
            // later.
            sb.append(cc);
          } // if '-'
        } else {
          sb.append(cc);
        }
      } else if (cc == '/') {
        // check for valid comment '/*'
        int leftMultiComment = 0;
        int rightMultiComment = 0;
        if (i+1 < len) {
          if (strSql.charAt(i+1) == '*') {
            // push current item
            str = sb.toString().trim();
            if (str != null && str.length() > 0)
              listItem.add(str);
            // re-init strbuf
            sb.setLength(0);

            // i index of first '/'
            leftMultiComment = i;
            rightMultiComment = i;
            i += 2; // skip 2
            char dd;
            for (; i < len; i++) {
              cc = strSql.charAt(i);
              if (i+1<len) {
                dd = strSql.charAt(i+1);
              } // if i+1..
              else {
                dd = 0;
              }
              if (cc == '*' && dd == '/') {
                // end comment '*/'
                rightMultiComment = i+2;
                item = strSql.substring(leftMultiComment, rightMultiComment);
                listItem.add(item);
                // Together with the outer loop's i++, this leaves i just after the closing '/'.
                i++; // skip the closing '/'
                break;
              } // if cc...
            } // for
          } else {
            // plain division operator
            sb.append(cc);
          } // if '/'
          if (i >= len) {
            // dead end missing comment end
            item = strSql.substring(leftMultiComment);
            listItem.add(item);
          }
        } else {
          // A '/' as the last character is kept as plain text.
          sb.append(cc);
        }
      } else {
        // plain old char
        sb.append(cc);
      }// if cc==
    }// for i =0..

    // Flushes the last word, which no separator followed.
    str = sb.toString().trim();
    if (str != null && str.length() > 0) {
      listItem.add(str);
      // re-initalize stringbuffer
      sb.setLength(0);
    }
  }// parse

  /**
   * split tokens
   */
  public String[] splitTokens(String sInput) {
    if (sInput == null)
      return null;
    String[] strReturn = new String[1];
    strReturn[0] = sInput;
    // skip strings
    if (sInput.startsWith("'") && sInput.endsWith("'")) {
      return strReturn;
    }
    // strreturn.. test for arithmetic expression
    // a run of operator characters (<>, >=, ||) is one item, and so is the text between them
    char cc=0;
    boolean isOp;
    boolean isPrevOp=false;
    int i;
    int left=0;
    int len = sInput.length();
    String item;
    List<Object> list = new ArrayList<Object>();
    for (i = 0; i<=len; i++) {
      cc = (i<len) ? sInput.charAt(i) : ' ';
      isOp = "+-*/&^%=<>!|".indexOf(cc) >= 0;
      // A space only separates; a change between text and operator ends the item too.
      if (cc==' ' || (i>left && isOp!=isPrevOp)) {
        item = sInput.substring(left, i);
        if (item.length()>0) {
          list.add(item);
        }
        left = (cc==' ') ? i+1 : i;
      }
      isPrevOp = isOp;
    } // end loop

    // any values to return ?
    if (list.size()>0) {
      strReturn = new String[list.size()];
      for (i=0;i<list.size(); i++) {
        strReturn[i] = list.get(i).toString();
      }
    } // if list.size..

    return strReturn;
  } // split..

  /**
   * to string
   */
  public String toString() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      if ((i > 0) &&
          (!sItem.equals("(") &&
          !sItem.equals(")") &&
          !sItem.equals(",") &&
          !sItem.equals("?") &&
          !sItem.equals("==") &&
          !sItem.equals("<=") &&
          !sItem.equals(">=") &&
          !sItem.equals("!=") &&
          !sItem.equals("=") &&
          !sItem.equals("<>") &&
          !sItem.equals("!") &&
          !sPrev.equals("(") &&
          !sPrev.equals("==") &&
          !sPrev.equals("<=") &&
          !sPrev.equals(">=") &&
          !sPrev.equals("!=") &&
          !sPrev.equals("=") &&
          !sPrev.equals("<>") &&
          !sPrev.equals("!"))
          ||
          (sItem.equals("(") &&
              ( sPrev.equalsIgnoreCase("from") ||
                sPrev.equalsIgnoreCase("in")))) {
        result.append(' ');
      }
      result.append(sItem);
      sPrev = sItem;
    }
    return result.toString();
  }// toString

  /**
   * rebuild
   * -check for values
   */
  public void rebuild() {
    int i=0;
    int j=0;
    String sItem = null;
    List<Object> listNew = new ArrayList<Object>();
    String[] arr;
    SqlParam sqlParam = null;
    int paramIndex = 1;
    Map<String, List<SqlParam>> namedList = new HashMap<String, List<SqlParam>>();
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // Comments are kept whole and never scanned for parameters.
      if (!sItem.startsWith("/*") && !sItem.startsWith("--")) {
      arr = splitTokens(sItem);
      for (j=0;j<arr.length; j++) {
        listNew.add(arr[j]);
        if ("?".equals(arr[j])) {
          sqlParam = new SqlParam(paramIndex++, "?");
        } else if (arr[j].startsWith(":")) {
          // The name is lowercased, so ":Id" and ":ID" fall into one group.
          sqlParam = new SqlParam(paramIndex++, arr[j].toLowerCase());
        }
        if (sqlParam!=null) {
          listParam.add(sqlParam);
          // for named parameters
          List<SqlParam> s = namedList.get(sqlParam.name);
          if (s==null) {
            s = new ArrayList<SqlParam>();
            namedList.put(sqlParam.name, s);
          } // if s==..
          s.add(sqlParam);
        } // if !=
        // Reset so a token that is not a parameter does not re-add the previous one.
        sqlParam = null;
      } // for j array
      }
      else
      listNew.add(sItem);
    }// for listItem
    // From here on listItem holds only Strings, and each ":name" is an item of its own, which the
    // *ParamQuery methods rely on.
    listItem = listNew;
    listNew = null;
    // named list: some parameters may exist in more than one place in the query
    // so we have to take that into consideration
    // then its only feasable to set the whole array to the value
    // therefore build an array of arrays for each set we encounter
    for (List<SqlParam> list : namedList.values()) {
      namedParams.add(list);
    }
  }// rebuild

  /**
   * dump
   */
  public void dump() {
    int i;
    String sItem = null;
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      System.out.println("[" + i + "][" + sItem + "]");
    }
  }// dump

  /**
   * toDump
   */
  public String toDump() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      result.append("["+i+"][").append(sItem).append("]\n");
    }
    return result.toString();
  }// toDump

  /**
   * toParamQuery
   */
  public String toParamQuery() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // handle comment
      // if is option is selected to exclude comment
      if (sItem.startsWith("--")) {
        // A kept line comment needs the newline, or it would swallow the text that follows.
        if (this.isSkipComment==false) result.append(sItem).append("\n");
        // must not append
        sPrev = "--";
      }
      else if (sItem.startsWith("/*")) {
        // A block comment is appended with no space before it and does not update sPrev.
        result.append(sItem);
      } // if --..else check /*
      else {
        // A statement that starts with "?" gets one leading space.
        if (i==0 && sItem.equals("?")) {
          result.append(' ');
        }
        else if (i > 0 &&
            (!sItem.equals("(") &&
            !sItem.equals(")") &&
            !sItem.equals(",") &&
            !sItem.equals("==") &&
            !sItem.equals("<=") &&
            !sItem.equals(">=") &&
            !sItem.equals("!=") &&
            !sItem.equals("=") &&
            !sItem.equals("<>") &&
            !sItem.equals("!") &&
            !sPrev.equals("|") &&
            !sPrev.equals("(") &&
            !sPrev.equals("==") &&
            !sPrev.equals("<=") &&
            !sPrev.equals(">=") &&
            !sPrev.equals("!=") &&
            !sPrev.equals("=") &&
            !sPrev.equals("<>") &&
            !sPrev.equals("!") &&
            !sPrev.equals("|")
            )
              ||
              (sItem.equals("(") &&
                  ( sPrev.equalsIgnoreCase("from") ||
                    sPrev.equalsIgnoreCase("in")))) {
                    result.append(' ');
            }
            // check for named parameter
            if (sItem.startsWith(":")) {
              // One "?" is written for each named-parameter item.
              result.append('?');
            } else {
              result.append(sItem);
            }
            sPrev = sItem;
      } // check outside '--'
    } // for i=0..
    return result.toString();
  }// toParamQuery

  /**
   * toUpperCaseParamQuery
   */
  public String toUpperCaseParamQuery() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // handle comment
      // if is option is selected to exclude comment
      if (sItem.startsWith("--")) {
        if (this.isSkipComment==false) result.append(sItem).append("\n");
        // must not append
      } // if --
      else {
        if (i==0 && sItem.equals("?")) {
          result.append(' ');
        }
        else if (i > 0 &&
            (!sItem.equals("(") &&
                !sItem.equals(")") &&
                !sItem.equals(",") &&
                !sItem.equals("==") &&
                !sItem.equals("<=") &&
                !sItem.equals(">=") &&
                !sItem.equals("!=") &&
                !sItem.equals("=") &&
                !sItem.equals("<>") &&
                !sItem.equals("!") &&
                !sPrev.equals("(") &&
                !sPrev.equals("==") &&
                !sPrev.equals("<=") &&
                !sPrev.equals(">=") &&
                !sPrev.equals("!=") &&
                !sPrev.equals("=") &&
                !sPrev.equals("<>") &&
                !sPrev.equals("!"))
                ||
                (sItem.equals("(") &&
                    ( sPrev.equalsIgnoreCase("from") ||
                      sPrev.equalsIgnoreCase("in")))) {
                      result.append(' ');
                }
                // check for named parameter
                // check for strings
                if (sItem.startsWith(":")) {
                  result.append('?');
                }
                else if (!sItem.startsWith("'"))
                  result.append(sItem.toUpperCase());
                else
                  result.append(sItem);
                sPrev = sItem;
      } // check outside '--'
    } // for i=0..
    return result.toString();
  }// toUpperCaseParamQuery

  /**
   * toLowerCaseParamQuery
   */
  public String toLowerCaseParamQuery() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // handle comment
      // if is option is selected to exclude comment
      if (sItem.startsWith("--")) {
        if (this.isSkipComment==false) result.append(sItem).append("\n");
        // must not append
      } // if --
      else {
        if (i==0 && sItem.equals("?")) {
          result.append(' ');
        }
        else if (i > 0 &&
            (!sItem.equals("(") &&
                !sItem.equals(")") &&
                !sItem.equals(",") &&
                !sItem.equals("==") &&
                !sItem.equals("<=") &&
                !sItem.equals(">=") &&
                !sItem.equals("!=") &&
                !sItem.equals("=") &&
                !sItem.equals("<>") &&
                !sItem.equals("!") &&
                !sPrev.equals("(") &&
                !sPrev.equals("==") &&
                !sPrev.equals("<=") &&
                !sPrev.equals(">=") &&
                !sPrev.equals("!=") &&
                !sPrev.equals("=") &&
                !sPrev.equals("<>") &&
                !sPrev.equals("!"))
                ||
                (sItem.equals("(") &&
                    ( sPrev.equalsIgnoreCase("from") ||
                      sPrev.equalsIgnoreCase("in")))) {
                      result.append(' ');
                }
                // check for named parameter
                // check for strings
                if (sItem.startsWith(":")) {
                  result.append('?');
                }
                else if (!sItem.startsWith("'"))
                  result.append(sItem.toLowerCase());
                else
                  result.append(sItem);
                sPrev = sItem;
      } // check outside '--'
    } // for i=0..
    return result.toString();
  }// toLowerCaseParamQuery

  /**
   * toUpperCase
   */
  public String toUpperCase() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // handle comment
      // if is option is selected to exclude comment
      if (sItem.startsWith("--")) {
        if (this.isSkipComment==false) result.append(sItem).append("\n");
        // must not append
      } // if --
      else {
        if (i==0 && sItem.equals("?")) {
          result.append(' ');
        }
        else if (i > 0 &&
            (!sItem.equals("(") &&
                !sItem.equals(")") &&
                !sItem.equals(",") &&
                !sItem.equals("==") &&
                !sItem.equals("<=") &&
                !sItem.equals(">=") &&
                !sItem.equals("!=") &&
                !sItem.equals("=") &&
                !sItem.equals("<>") &&
                !sItem.equals("!") &&
                !sPrev.equals("(") &&
                !sPrev.equals("==") &&
                !sPrev.equals("<=") &&
                !sPrev.equals(">=") &&
                !sPrev.equals("!=") &&
                !sPrev.equals("=") &&
                !sPrev.equals("<>") &&
                !sPrev.equals("!"))
                ||
                (sItem.equals("(") &&
                    ( sPrev.equalsIgnoreCase("from") ||
                      sPrev.equalsIgnoreCase("in")))) {
                      result.append(' ');
                }
                // check for strings
                if (!sItem.startsWith("'"))
                  result.append(sItem.toUpperCase());
                else
                  result.append(sItem);

                sPrev = sItem;
      } // check outside '--'
    } // for i=0..
    return result.toString();
  }// toUpperCase

  /**
   * toLowerCase
   */
  public String toLowerCase() {
    StringBuffer result = new StringBuffer();
    int i;
    String sItem = null;
    String sPrev = "";
    for (i = 0; i < listItem.size(); i++) {
      sItem = listItem.get(i).toString();
      // handle comment
      // if is option is selected to exclude comment
      if (sItem.startsWith("--")) {
        if (this.isSkipComment==false) result.append(sItem).append("\n");
        // must not append
      } // if --
      else {
        if (i > 0 &&
            (!sItem.equals("(") &&
                !sItem.equals(")") &&
                !sItem.equals(",") &&
                !sItem.equals("?") &&
                !sItem.equals("==") &&
                !sItem.equals("<=") &&
                !sItem.equals(">=") &&
                !sItem.equals("!=") &&
                !sItem.equals("=") &&
                !sItem.equals("<>") &&
                !sItem.equals("!") &&
                !sPrev.equals("(") &&
                !sPrev.equals("==") &&
                !sPrev.equals("<=") &&
                !sPrev.equals(">=") &&
                !sPrev.equals("!=") &&
                !sPrev.equals("=") &&
                !sPrev.equals("<>") &&
                !sPrev.equals("!"))
                ||
                (sItem.equals("(") &&
                    ( sPrev.equalsIgnoreCase("from") ||
                      sPrev.equalsIgnoreCase("in")))) {
                      result.append(' ');
                }
                // check for strings
                if (!sItem.startsWith("'"))
                  result.append(sItem.toLowerCase());
                else
                  result.append(sItem);
                sPrev = sItem;
      } // check outside '--'
    } // for i=0..
    return result.toString();
  }// toLowerCase

  /**
   * @return number of parameters
   */
  public int numParams() {
    return listParam.size();
  }// numParams

  /**
   * @return count of bind parameters = question marks
   */
  public int numBindParams() {
    int count=0;
    for (int i = 0; i < listItem.size(); i++) {
      // Only plain "?" items are counted, not ":name". Before rebuild, "x=?" is one item and is
      // not counted.
      if ("?".equals(listItem.get(i).toString())) count++;
    }
    return count;
  }// numbbind

  /**
   * dumpParams
   */
  public void dumpParams() {
    int numItems = listParam.size();
    SqlParam ssp;
    for (int i = 0; i < numItems; i++) {
        ssp = listParam.get(i);
        System.out.println("[" + ssp.index + "][" + ssp.name + "]");
    }
  }// dumpParams

  /**
   * getParamList
   * -single parameters
   */
  public List<SqlParam> getParamList() {
    // The live list is returned, so changes by the caller affect this parser.
    return this.listParam;
  }// getParamList

 /**
  * getNamedParams
  * -Named parameters
  */
  public List<List<SqlParam>> getNamedParams() {
   return this.namedParams;
 }// getNamedParams

}// class
