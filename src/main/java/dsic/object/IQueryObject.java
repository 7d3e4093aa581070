/*
 * Contract for a query definition. It holds a numeric reference, an id, a description, a comment,
 * statements looked up by id, an indexed list of supplements and a suffix. It renders itself as
 * statement text, with or without the suffix, or as XML.
 */
package dsic.object;

import java.io.Serializable;
import java.util.List;

/**
 * Abstract Interface for QueryObject
 */

public interface IQueryObject extends Serializable {

    public int getRefid();

    public void setRefid(int refid);

    public String getId();

    public void setId(String id);

    public String getDesc();

    public void setDesc(String desc);

    public String getComment();

    public void setComment(String comment);

    public IQueryStatement getStatement(String id);

    public int getSupplementCount();

    public List<IQueryItem> getSupplements();

    public void setSupplements(List<IQueryItem> supplements);

    /**
     * Takes an IQuerySupplement, while the list getter and setter work with IQueryItem.
     */
    public void setSupplement(int index, IQuerySupplement supplement);

    public IQueryItem getSupplement(int index);

    public IQueryItem getSupplement(String suppid);

    public String getSuffix();

    public void setSuffix(String suffix);

    public boolean selectSupplement(String suppid);

    public String toStatement();

    public String toStatement(boolean includeSuffix);

    public String toString();

    public String toXML();

}
