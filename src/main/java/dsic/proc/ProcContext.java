/*
 * Loads procedure definitions from XML files and keeps them in a map keyed by procedure id. The
 * constructor calls reload_procedures, which clears the map and reads each file named in url
 * relative to the directory the class was loaded from. For each Procedure element it builds a
 * ProcObject with its ProcParam list. Callers get definitions either as clones via getSpObject or
 * as the stored instance via getSpObjectRef, and putAll merges another context's map in. A load
 * failure in the constructor is only printed, leaving the map empty or holding only the files read
 * before it.
 */
package dsic.proc;

import dsic.util.ClassUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class ProcContext {

	private static Logger logger = LoggerFactory.getLogger(ProcContext.class);

	private String id = null;

	private String desc = null;

	/**
	 * Each entry is appended straight onto baseDir, so any path separator between them has to come
	 * from one of the two strings.
	 */
	private String[] url = null;

	/**
	 * Keyed by procedure id; during a reload the first definition of an id is kept and later ones
	 * are skipped.
	 */
	private Map<String, IProcObject> procedures = new HashMap<String, IProcObject>();

	/**
	 * Resolved once when the class is initialised and shared by every instance.
	 */
	private static String baseDir = ClassUtil.getClassLoadedDir(ProcContext.class);

	public ProcContext( String id, String desc, String[] url ) {
		this.id = id;
		this.desc = desc;
		this.url = url;
	    try {
	        // Runs after the fields are set because loading reads url and desc.
	        this.reload_procedures();
	    }
	    catch( ProcLoaderException e ) {
	        e.printStackTrace();
	    }
	}

	public void putAll( ProcContext ref ) {
		// Copies entries by reference, so both contexts share the same definition objects; ids
		// present in both end up with ref's definition.
		this.procedures.putAll( ref.procedures );
	}

	public String getId() {
		return id;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc( String desc ) {
		this.desc = desc;
	}

	public String[] getUrl() {
		return url;
	}

	public void setUrl( String[] url ) {
		this.url = url;
	}

    /**
     * Synchronized on this context, so concurrent reloads run one after another; url must not be
     * null or the loop fails.
     */
    public synchronized void reload_procedures() throws ProcLoaderException {
        if( procedures != null ) {
            procedures.clear();
        }
        // Files are read in array order; an error in one file ends the reload, keeping entries
        // from earlier files and skipping later ones.
        for( String u : url ) {
            InputStream is = null;
            try {
                // Announces each file on standard output and, at info level, in the log.
                System.out.println(">> Loading Procedure from XML " + baseDir + u + "...");
                if( logger.isInfoEnabled() ) {
                    logger.info(">> Loading Procedure from XML " + baseDir + u + "...");
                }
                is = new FileInputStream(baseDir+u);

            } catch (FileNotFoundException e) {
                // The parse step and the finally block below rely on this throw, since it stops
                // processing whenever the stream could not be opened.
                throw new ProcLoaderException("Cannot read procedure file " + baseDir + u, e);
            }
            SAXReader xmlReader = new SAXReader();
            // do not resolve external entities in the procedure XML
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // If the parser rejects either feature, the trace is printed and parsing goes
                // ahead with the parser's default settings.
                e.printStackTrace();
            }
            Document document = null;
            try {
                document = xmlReader.read(is);
                // //Procedure matches Procedure elements at any depth in the document.
                List list = document.selectNodes("//Procedure");
                Iterator iter = list.iterator();
                while (iter.hasNext()) {
                    Element element = (Element) iter.next();
                    if (element == null) {
                        break;
                    }
                    // A missing attribute yields an empty string rather than null.
                    String id = element.valueOf("@id");
                    String name = element.valueOf("@name");
                    String transaction = element.valueOf("@transaction");
                    if (logger.isDebugEnabled()) {
                        logger.debug("ID[" + id + "] NAME[" + name + "]");
                    }
                    // Looks the element up again among its siblings by id; when two siblings share
                    // an id, the first of them supplies the parameters.
                    Node spNode = element.selectSingleNode("../Procedure[@id=\"" + id + "\"]");
                    IProcObject spObject = new ProcObject( id );
                    spObject.setName( name );
                    // The description comes from the context, not from the element.
                    spObject.setDesc( this.desc );
                    spObject.setTransactionType( transaction );
                    // Relative path: Param children of this procedure's Params child.
                    List paramNodes = spNode.selectNodes("./Params/Param");
                    List<IProcParam> params = new ArrayList<IProcParam>();
                    Node param = null;
                    Number pIndex = null;
                    String pName = null;
                    String pType = null;
                    String pDataType = null;
                    String pDefVal = null;
                    IProcParam p = null;
                    // pt and dt are reassigned for every parameter by the chains below, so no
                    // value carries over from the previous one.
                    ProcParamType pt = ProcParamType.INPUT;
                    ProcParamDataType dt = ProcParamDataType.STRING;
                    for( int j = 0; paramNodes != null && j < paramNodes.size(); j ++ ) {
                        param = (Node) paramNodes.get(j);
                        // The stored index comes from this attribute, not from the element's
                        // position in the list.
                        pIndex = param.numberValueOf("@index");
                        pName = param.valueOf("@name");
                        pType = param.valueOf("@type");
                        pDataType = param.valueOf("@dataType");
                        pDefVal = param.valueOf("@default");
                        // Matching ignores case; any other or missing type becomes INPUT. For
                        // example, type="input_output" gives INPUT_OUTPUT.
                        if( "Output".equalsIgnoreCase(pType) ) {
                        	pt = ProcParamType.OUTPUT;
                        }
                        else if( "Input_Output".equalsIgnoreCase(pType) ) {
                        	pt = ProcParamType.INPUT_OUTPUT;
                        }
                        else {
                        	pt = ProcParamType.INPUT;
                        }
                        // Same scheme for the data type: unknown or missing values fall back to
                        // STRING, so dataType="Integer" becomes STRING.
                        if( "ResultSet".equalsIgnoreCase(pDataType) ) {
                        	dt = ProcParamDataType.RESULTSET;
                        }
                        else if( "Float".equalsIgnoreCase(pDataType) ) {
                        	dt = ProcParamDataType.FLOAT;
                        }
                        else if( "Double".equalsIgnoreCase(pDataType) ) {
                        	dt = ProcParamDataType.DOUBLE;
                        }
                        else {
                        	dt = ProcParamDataType.STRING;
                        }
                        // intValue truncates a fractional index; index="2.7" gives 2.
                        p = new ProcParam( pIndex.intValue(), pt, dt, pName, pDefVal );
                        params.add(p);
                    }
                    spObject.setParamList( params );
                    // Presence is tested through getSpObject, which clones the stored entry; the
                    // first definition of an id across this reload's files is kept.
                    if (getSpObject(id) != null) {
                        logger.warn("Ignored duplicated entry [" + id + "].");
                    }
                    else {
                        this.setSpObject( spObject );
                    }
                }
            } catch (DocumentException e) {
                throw new ProcLoaderException("Cannot parse procedure file " + baseDir + u, e);
            } finally {
                if (document != null) {
                    document.clearContent();
                }
                document = null;
                try {
                    is.close();
                    is = null;
                } catch (Exception e) {
                    is = null;
                }
            }
        }
    }

	private void setSpObject(IProcObject queryobj) {

		// Prints every registered definition to standard output.
		System.out.println("1 - " + queryobj.toString() );

		procedures.put(queryobj.getId(), queryobj);

	}

	/**
	 * Returns a copy made by clone, or null when the id is unknown.
	 */
	public IProcObject getSpObject(String procId ) {
		IProcObject object = null;
		IProcObject base = procedures.get( procId );
		if( base != null ) {
			object = (IProcObject) base.clone();
		}
		return object;
	}

	/**
	 * Returns the stored instance itself; changes made through it are seen by every later
	 * getSpObject and getSpObjectRef call.
	 */
	public IProcObject getSpObjectRef( String procId ) {
		return procedures.get( procId );
	}

	/**
	 * Writes a header with the count, then each entry's name and toString in HashMap iteration
	 * order.
	 */
	public String toString() {
		StringBuffer sbuff = new StringBuffer();
		int num_queries = procedures.size();
		if(num_queries > 0) {

			sbuff.append( ">> SpLoader contains " + procedures.size() + " object(s)." );

		} else {
			sbuff.append(">> SpLoader has no context.");
		}
		Set set = procedures.keySet();
		if (set != null) {
			Iterator iter = set.iterator();
			while (iter.hasNext()) {
				Object keyobj = iter.next();
				IProcObject iqc = procedures.get(keyobj);
				sbuff.append("\ntype [" + iqc.getName() + "]");
				sbuff.append(iqc.toString());
			}
		}
		return sbuff.toString();
	}

    /**
     * Concatenates each definition's XML after a comment naming the context id, with no enclosing
     * root element.
     */
    public String toXML() {
        StringBuffer sbuff = new StringBuffer();
        sbuff.append("\n<!-- Context : " + this.getId() + " -->");
        Set set = procedures.keySet();
        if (set != null) {
            Iterator iter = set.iterator();
            while (iter.hasNext()) {
                Object keyobj = iter.next();
                IProcObject iqc = procedures.get(keyobj);
                sbuff.append(iqc.toXML());
            }
        }
        return sbuff.toString();
    }
}
