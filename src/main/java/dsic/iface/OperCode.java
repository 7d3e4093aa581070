/*
 * Lists the three operation codes that FilteredResult carries, defaulting to OPER_NEXT.
 */
package dsic.iface;

public enum OperCode {
    OPER_NEXT,
    OPER_SKIP_INVOKE,
    OPER_SKIP_ALL;
}
