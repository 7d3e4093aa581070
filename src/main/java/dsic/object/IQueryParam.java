/*
 * Contract for a query parameter described by index, name, type, an optional flag, a value and a
 * mapto object, with string and XML renderings.
 */
package dsic.object;

public interface IQueryParam
{

    public int getIndex();

    public void setIndex(int index);
    
    public boolean isOptional();
    
	public void setOptional(boolean optional);

    public String getName();

    public void setName(String name);

    public String getType();

    public void setType(String type);

    public Object getValue();

    public void setValue(Object value);

    public Object getMapto();

    public void setMapto(Object mapto);

    public String toString();

    public String toXML();
 
}
