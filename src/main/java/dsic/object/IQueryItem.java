/*
 * Contract for a query element with an id, a text body, and string and XML renderings.
 */
package dsic.object;

public interface IQueryItem
{

    public String getId();

    public void setId(String id);

    public String getText();

    public void setText(String text);

    public String toString();

    public String toXML();
 
}
