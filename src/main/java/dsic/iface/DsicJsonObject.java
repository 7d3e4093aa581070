/*
 * Holds one service call's outcome: a service name, result code, message and value, an
 * insertion-ordered parameter map, a list of DsicJsonTable, and an update count. encodeResult runs
 * the message, every parameter value and every table cell through UnicodeCodec.encodeString in
 * place and sets the encoded flag; decodeResult reverses this and clears the flag. While the flag
 * is set, getResultMessage, getParameters and getParam decode on read, and setResultMessage and
 * setParameters encode on write. addParameter, getTables and getRows do neither, so their values
 * appear in whatever form is stored. encodeResult throws if called twice without a decodeResult in
 * between, while decodeResult does nothing unless the object is encoded.
 */
package dsic.iface;

import dsic.exception.IndexBoundException;
import dsic.util.UnicodeCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DsicJsonObject implements Serializable {
    private static final long serialVersionUID = 1L;
    protected String serviceName;
    protected String resultCode;
    protected String resultMessage;
    protected int resultValue;
    protected Map<String, Object> parameters;
    protected List<DsicJsonTable> tables;
    /**
     * Only "Y" (any case) counts as encoded, so this initial value and "N" both read as not
     * encoded.
     */
    protected String encoded = "";
    /**
     * -1 until a caller sets a count.
     */
    protected int updateCount = -1;

    /**
     * serviceName stays null and resultValue 0; the parameter map and table list are created
     * lazily by addParameter, setParameters and addTable.
     */
    public DsicJsonObject() {
        this.resultCode = "";
        this.resultMessage = "";
        this.parameters = null;
        this.tables = null;

        this.updateCount = -1;
    }

    private boolean isEncoded() {
        if (this.encoded != null && "Y".equalsIgnoreCase(this.encoded)) {
            return true;
        }
        return false;
    }

    private void setEncoded(boolean encoded) {
        if (encoded) {
            this.encoded = "Y";
        } else {
            this.encoded = "N";
        }
    }

    /**
     * If encodeString throws partway, the method exits before setEncoded, so values already
     * converted stay encoded while the flag still reads as not encoded.
     */
    public void encodeResult() throws Exception {
        if (this.isEncoded()) {
            throw new Exception("Result already encoded.");
        }

        if (this.resultMessage != null) {
            this.resultMessage = UnicodeCodec.encodeString(this.resultMessage);
        }

        if (this.parameters != null) {
            Set<String> keys = this.parameters.keySet();
            Iterator<String> iter = keys.iterator();
            // New values are gathered in a separate map and merged with putAll after the loop, so
            // the map is never changed while its key set is being iterated; the keys are
            // unchanged, so putAll only replaces values.
            Map<String, Object> dic = new LinkedHashMap<>();
            while (iter.hasNext()) {
                String k = iter.next();
                Object o = this.parameters.get(k);
                // A null value is stored as "", and a null result from encodeString is also turned
                // into "", so after encoding no parameter is null.
                if (o != null) {
                    String v = UnicodeCodec.encodeString(o.toString());
                    if (v == null) {
                        v = "";
                    }
                    dic.put(k, v);
                } else {
                    dic.put(k, "");
                }
            }
            this.parameters.putAll(dic);
        }

        if (this.tables != null) {
            DsicJsonTable[] dataTables = this.tables.toArray(new DsicJsonTable[0]);
            for (int i = 0; i < dataTables.length; i++) {
                int cnt = dataTables[i].getRowCount();
                for (int r = 0; r < cnt; r++) {
                    // getRow returns the table's own row list, so setting cells here changes the
                    // table itself rather than a copy.
                    List<String> fields = dataTables[i].getRow(r);
                    if (fields != null) {
                        for (int f = 0; f < fields.size(); f++) {
                            fields.set(f, UnicodeCodec.encodeString(fields.get(f)));
                        }
                    }
                }
            }
        }

        setEncoded(true);
    }

    /**
     * Returning early when not encoded makes a repeated call harmless, unlike encodeResult.
     */
    public void decodeResult() throws Exception {
        if (!isEncoded()) {
            return;
        }

        if (this.resultMessage != null) {
            this.resultMessage = UnicodeCodec.decodeString(this.resultMessage);
        }

        if (this.parameters != null) {
            Set<String> keys = this.parameters.keySet();
            Iterator<String> iter = keys.iterator();
            Map<String, Object> dic = new LinkedHashMap<>();

            while (iter.hasNext()) {
                String k = iter.next();
                Object o = this.parameters.get(k);

                if (o != null && isEncoded()) {
                    String v = UnicodeCodec.decodeString(o.toString());
                    if (v == null) {
                        v = "";
                    }
                    dic.put(k, v);
                } else {
                    // Null values become "" here as in encodeResult.
                    if (o == null) {
                        o = "";
                    }
                    dic.put(k, o);
                }
            }
            this.parameters.putAll(dic);
        }

        if (this.tables != null) {
            DsicJsonTable[] dataTables = this.tables.toArray(new DsicJsonTable[0]);
            for (int i = 0; i < dataTables.length; i++) {
                int cnt = dataTables[i].getRowCount();
                for (int r = 0; r < cnt; r++) {
                    List<String> fields = dataTables[i].getRow(r);
                    if (fields != null) {
                        for (int f = 0; f < fields.size(); f++) {
                            // A cell that fails to decode is logged and left as it was, and the
                            // loop goes on; a failure on the message or a parameter instead
                            // propagates and leaves the flag set.
                            try {
                                fields.set(f, UnicodeCodec.decodeString(fields.get(f)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        setEncoded(false);
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * A null code reads as "", so callers never get null.
     */
    public String getResultCode() {
        return this.resultCode == null ? "" : this.resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The stored message is not changed; when encoded, a decoded copy is returned, and a decode
     * failure gives "".
     */
    public String getResultMessage() {
        if (this.resultMessage == null) {
            return "";
        }
        if (isEncoded()) {
            String rtv = null;
            try {
                rtv = UnicodeCodec.decodeString(this.resultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rtv == null ? "" : rtv;
        }
        return this.resultMessage;
    }

    /**
     * When encoded, the argument is encoded before storing; if encoding throws, the previous
     * message is kept.
     */
    public void setResultMessage(String resultMessage) {
        if (resultMessage == null) {
            this.resultMessage = null;
        }
        if (isEncoded()) {
            try {
                this.resultMessage = UnicodeCodec.encodeString(resultMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.resultMessage = resultMessage;
        }
    }

    public int getUpdateCount() {
        return this.updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    /**
     * When encoded this builds a new map of decoded strings (null values and failed decodes become
     * ""), so edits to it never reach the stored map; otherwise the stored map itself is returned,
     * and it may be null.
     */
    public Map<String, Object> getParameters() {
        if (isEncoded()) {
            Map<String, Object> dic = new LinkedHashMap<>();
            if (this.parameters == null) {
                return dic;
            }
            Iterator<String> iter = this.parameters.keySet().iterator();

            while (iter.hasNext()) {
                String k = iter.next();
                Object o = this.parameters.get(k);
                if (o == null) {
                    o = "";
                }
                String v = null;
                try {
                    v = UnicodeCodec.decodeString(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (v == null) {
                    v = "";
                }
                dic.put(k, v);
            }

            return dic;
        }
        return this.parameters;
    }

    public List<DsicJsonTable> getTables() {
        return this.tables;
    }

    public int getNumTables() {
        if (this.tables == null || this.tables.size() == 0) {
            return 0;
        }
        return this.tables.size();
    }

    /**
     * Returns null when no table was ever added, even for a bad index; otherwise an index outside
     * 0..size-1 throws IndexBoundException.
     */
    public DsicJsonTable getTable(int tableIndex) throws IndexBoundException {
        if (this.tables == null) {
            return null;
        }

        if (tableIndex >= this.tables.size() || tableIndex < 0) {
            throw new IndexBoundException(String.format("Table index %d invalid.", tableIndex));
        }
        return this.tables.get(tableIndex);
    }

    /**
     * Returns the first table whose name equals tableName; a null name matches nothing, and no
     * match gives null.
     */
    public DsicJsonTable getTable(String tableName) throws IndexBoundException {
        if (this.tables == null) {
            return null;
        }
        for (int t = 0; t < this.tables.size(); t++) {
            DsicJsonTable table = this.tables.get(t);
            if ((tableName != null) && (tableName.equals(table.getTableName()))) {
                return table;
            }
        }
        return null;
    }

    public int getNumParameters() {
        if (parameters == null || parameters.size() == 0) {
            return 0;
        } else {
            return parameters.size();
        }
    }

    /**
     * Stores the value object as given, without the toString conversion or encoding that
     * setParameters applies.
     */
    public void addParameter(String key, Object value) {
        if (this.parameters == null) {
            this.parameters = new LinkedHashMap<>();
        }

        this.parameters.put(key, value);
    }

    public void removeParameter(String key) {
        if (this.parameters == null) {
            return;
        }

        this.parameters.remove(key);
    }

    public void addTable(DsicJsonTable table) {
        if (this.tables == null) {
            this.tables = new ArrayList<>();
        }

        this.tables.add(table);
    }

    /**
     * Returns null when no table was ever added; otherwise the names follow insertion order, and a
     * table with a null name contributes null.
     */
    public String[] getTableNames() {
        if (this.tables == null) {
            return null;
        }

        List<String> tableNameList = new ArrayList<>();
        for (DsicJsonTable t : this.tables) {
            tableNameList.add(t.getTableName());
        }
        return tableNameList.toArray(new String[1]);
    }

    /**
     * Uses the same null and bounds rules as getTable(int).
     */
    public String[] getColumnNames(int tableIndex) throws IndexBoundException {
        if (this.tables == null) {
            return null;
        }

        if (tableIndex >= this.tables.size() || tableIndex < 0) {
            throw new IndexBoundException(String.format("Table index %d invalid.", tableIndex));
        }

        return this.tables.get(tableIndex).getColumnNames();
    }

    /**
     * Same as getColumnNames(0), so with no tables it returns null.
     */
    public String[] getColumnNames() throws IndexBoundException {
        return getColumnNames(0);
    }

    /**
     * Returns the table's own row list, which is null for a table with no rows; cells are not
     * decoded, so they are still encoded if encodeResult ran.
     */
    public List<List<String>> getRows(int tableIndex) throws IndexBoundException {
        if (this.tables == null) {
            return null;
        }

        if (tableIndex >= this.tables.size() || tableIndex < 0) {
            throw new IndexBoundException(String.format("Table index %d invalid.", tableIndex));
        }

        return this.tables.get(tableIndex).getRows();
    }

    public List<List<String>> getRows() throws IndexBoundException {
        return getRows(0);
    }

    /**
     * Merges into the existing map without clearing it, so keys absent from inParams keep their
     * values. The map is created even when inParams is null. Non-null values are stored as their
     * toString, encoded when the flag is set; an encode failure stores null. For example, Integer
     * 5 is stored as "5".
     */
    public void setParameters(Map<String, ? extends Object> inParams) {
        if (this.parameters == null) {
            this.parameters = new LinkedHashMap<>();
        }

        if (inParams == null) {
            return;
        }

        for (String key : inParams.keySet()) {
            Object obj = inParams.get(key);
            if (obj == null) {
                this.parameters.put(key, null);
            } else {
                if (isEncoded()) {
                    String v = null;
                    try {
                        v = UnicodeCodec.encodeString(obj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.parameters.put(key, v);
                } else {
                    this.parameters.put(key, obj.toString());
                }
            }
        }
    }

    /**
     * Returns null for a missing key or an empty map; when encoded, the stored value is decoded,
     * and a decode failure returns null.
     */
    public Object getParam(String paramName) {
        if (this.parameters == null || parameters.size() == 0) {
            return null;
        }

        Object o = this.parameters.get(paramName);

        if (o != null && isEncoded()) {
            try {
                o = UnicodeCodec.decodeString(o.toString());
            } catch (Exception e) {
                e.printStackTrace();
                o = null;
            }
        }

        return o;
    }

    /**
     * Because getParam decodes encoded values into a String, the instanceof branch covers them,
     * while other objects added through addParameter fall through to toString.
     */
    public String getStringParam(String paramName) {
        Object param = getParam(paramName);
        if ((param instanceof String)) {
            return (String) param;
        }
        if (param == null) {
            return null;
        }
        return param.toString();
    }

    public int getResultValue() {
        return this.resultValue;
    }

    public void setResultValue(int resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Prints the raw fields, so encoded values appear encoded here; tables print through
     * DsicJsonTable.toString.
     */
    @Override
    public String toString() {
        return "DsicJsonObject\n" +
                "  serviceName=" + this.serviceName +
                "\n  resultValue=" + this.resultValue +
                "\n  resultCode=" + this.resultCode +
                "\n  resultMessage=" + this.resultMessage +
                "\n  encoded=" + this.encoded +
                "\n  parameters=" + this.parameters +
                "\n  tables=" + this.tables;
    }
}
