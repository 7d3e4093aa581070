/*
 * Pairs a result object with an OperCode telling the caller how to proceed.
 */
package dsic.iface;

public class FilteredResult {
    OperCode operCode = null;
    Object resultObject = null;

    /**
     * Defaults the code to OPER_NEXT.
     */
    public FilteredResult(Object resultObject) {
        this(OperCode.OPER_NEXT, resultObject);
    }

    public FilteredResult(OperCode operCode, Object resultObject) {
        super();
        this.operCode = operCode;
        this.resultObject = resultObject;
    }

    public OperCode getOperCode() {
        return operCode;
    }

    public void setOperCode(OperCode operCode) {
        this.operCode = operCode;
    }

    public Object getResultObject() {
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }
}
