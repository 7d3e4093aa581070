/*
 * A query item that also carries a selected flag.
 */
package dsic.object;

public interface IQuerySupplement extends IQueryItem {

    public boolean isSelected();

    public void setSelected(boolean selected);

}
