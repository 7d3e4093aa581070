/*
 * Read-only view of a procedure parameter: position, direction, data type, name and default value.
 */
package dsic.proc;

public interface IProcParam {

    public int getIndex();

    public ProcParamType getType();

    public ProcParamDataType getDataType();

    public String getName();

    public String getDefaultValue();

}
