/*
 * Contract for a procedure definition. It has an id, a description, a name, and a parameter list
 * addressable by index or name. Its transaction type can be set from a String or a
 * ProcTransactionType, and it offers XML rendering and clone.
 */
package dsic.proc;

import java.io.Serializable;
import java.util.List;

public interface IProcObject extends Serializable {

    public String getId();

    public String getDesc();

    public void setDesc(String desc);

    public String getName();

    public void setName(String name);

    public int getParamCount();

    public List<IProcParam> getParamList();

    public void setParamList(List<IProcParam> paramList);

    public void setParam(int index, IProcParam param);

    public IProcParam getParam(String name);

    public IProcParam getParam(int index);

    public String[] getParamNames();

    public void setTransactionType(String type);

    public void setTransactionType(ProcTransactionType type);

    public ProcTransactionType getTransactionType();

    public String toXML();

    /**
     * ProcContext.getSpObject hands out results of this method instead of the registered instance.
     */
    public Object clone();
	
}
