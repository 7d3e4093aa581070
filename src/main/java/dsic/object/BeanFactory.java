/*
 * Creates an instance of a class from its fully qualified name through its public no-argument
 * constructor. newObject does the reflective work. It logs any failure as a warning and rethrows
 * it wrapped in a plain Exception. getObject wraps newObject and turns every failure into a null
 * result after printing and logging it.
 */
package dsic.object;

import java.lang.reflect.Constructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanFactory {
	
	private static Logger logger =
		LoggerFactory.getLogger(BeanFactory.class);

	
	/**
	 * Private so the class is used only through its static method.
	 */
	private BeanFactory(){	}

    /**
     * Returns null instead of throwing when the name is null or the class cannot be loaded or
     * instantiated, although it declares Exception.
     */
    public static Object getObject( String className)
            throws Exception {
        
        Object vo = null;
        try {
            vo = newObject( className );
        }
        catch( Exception e ) {
			e.printStackTrace();
            logger.error( e.toString() );
        }
        return vo;
    }

    
    private static Object newObject( String className ) throws Exception {
        if ( className == null ) {
            throw new IllegalArgumentException( "No VO type supplied" );
        }
        Object vo = null;
        try {
            Class daoClass = Class.forName( className );
            if ( daoClass != null ) {
                // A null parameter-type array selects the public no-argument constructor; a class
                // without one fails here.
                Constructor constructor = daoClass.getConstructor((Class[]) null);
                if ( constructor != null ) {
                    vo = constructor.newInstance((Object[]) null);
                    if ( vo == null ) {
                        throw new Exception( "Bean \"" + className + "\" not found!" );
                    }
                }
                else {
                    throw new Exception( "Constructor not found!" );
                }
            }
            else {
                throw new Exception( "Bean Class Not Found! (" + className + ")" );
            }
        }
        catch( Exception e ) {
            logger.warn( e.getMessage() );
            // Wrapping keeps the original exception as the cause.
            throw new Exception( e );
        }
        return vo;
    }
}
