/*
 * Holds one procedure definition, with its parameters in a list. getParam(int) and setParam use
 * the list position, which can differ from each parameter's own getIndex. A lookup by name returns
 * the first match. toXML writes the definition with escaped attribute values, and clone gives a
 * copy whose list can change without touching this one.
 */
package dsic.proc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One stored-procedure definition: id, name, description, transaction type and its parameters
 * in list order.
 */
public class ProcObject implements IProcObject, Cloneable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String desc;

	/**
	 * Stays NONE until a type is set, so a definition that names none reads as NONE.
	 */
	private ProcTransactionType transactionType = ProcTransactionType.NONE;

	private List<IProcParam> paramList = new ArrayList<IProcParam>();

	public ProcObject( String id ) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc( String desc ) {
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public int getParamCount() {
		return paramList.size();
	}

	public List<IProcParam> getParamList() {
		return paramList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show here.
	 */
	public void setParamList( List<IProcParam> paramList ) {
		this.paramList = paramList;
	}

	/**
	 * Replaces the parameter at this list position.
	 */
	public void setParam( int index, IProcParam param ) {
		paramList.set( index, param );
	}

	/**
	 * Returns the first parameter with this name, or null.
	 */
	public IProcParam getParam( String name ) {
		for( IProcParam p : paramList ) {
			// A parameter with a null name never matches, so asking for a null name gives null.
			if( p.getName() != null && p.getName().equals( name ) ) {
				return p;
			}
		}
		return null;
	}

	public IProcParam getParam( int index ) {
		return paramList.get( index );
	}

	public String[] getParamNames() {
		String[] names = new String[paramList.size()];
		for( int i = 0; i < names.length; i++ ) {
			names[i] = paramList.get(i).getName();
		}
		return names;
	}

	/**
	 * Matches a ProcTransactionType name ignoring case; empty or unknown text gives NONE.
	 */
	public void setTransactionType( String type ) {
		// The type is reset first so that null or unmatched text gives NONE rather than the
		// earlier type. For example "required" gives REQUIRED, and null gives NONE because
		// equalsIgnoreCase(null) is false.
		this.transactionType = ProcTransactionType.NONE;
		for( ProcTransactionType t : ProcTransactionType.values() ) {
			if( t.name().equalsIgnoreCase( type ) ) {
				this.transactionType = t;
			}
		}
	}

	public void setTransactionType( ProcTransactionType type ) {
		this.transactionType = type;
	}

	public ProcTransactionType getTransactionType() {
		return transactionType;
	}

	/**
	 * Writes the definition in the format ProcContext reads.
	 */
	public String toXML() {
		StringBuffer sbuff = new StringBuffer();
		// The transaction attribute uses the constant name (NONE, REQUIRED). The type and dataType
		// attributes below use their toString words, such as Input_Output or Double.
		sbuff.append("\n<Procedure" + attr("id", id) + attr("name", name) + attr("transaction", transactionType) + ">");
		sbuff.append("\n\t<Params>");
		for( IProcParam p : paramList ) {
			sbuff.append("\n\t\t<Param" + attr("index", p.getIndex()) + attr("name", p.getName()) + attr("type", p.getType())
					+ attr("dataType", p.getDataType()) + attr("default", p.getDefaultValue()) + "/>");
		}
		sbuff.append("\n\t</Params>");
		sbuff.append("\n</Procedure>");
		return sbuff.toString();
	}

	private static String attr( String attrName, Object value ) {
		String v = value == null ? "" : value.toString();
		// The ampersand is replaced first so the entities added after it are not escaped again.
		// A&"B" becomes A&amp;&quot;B&quot;, and a null value becomes an empty attribute.
		v = v.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		return " " + attrName + "=\"" + v + "\"";
	}

	/**
	 * The copy has its own parameter list, so changing it never reaches this definition.
	 */
	public Object clone() {
		try {
			ProcObject copy = (ProcObject) super.clone();
			// Only the list is new; the parameter objects in it are the same ones this definition
			// holds.
			copy.paramList = new ArrayList<IProcParam>( paramList );
			return copy;
		} catch( CloneNotSupportedException e ) {
			throw new InternalError( e.toString() );
		}
	}

	public String toString() {
		return " id [" + id + "] name [" + name + "] params " + Arrays.toString( getParamNames() );
	}
}
