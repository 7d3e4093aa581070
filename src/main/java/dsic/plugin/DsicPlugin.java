/*
 * Base class for plugins holding a private context map filled from the map given to the
 * constructor; subclasses implement startup and message dispatch.
 */
package dsic.plugin;

import java.util.HashMap;
import java.util.Map;

public abstract class DsicPlugin {

	private Map<Object, Object> context = null;
	
	private DsicPlugin() {
		context = new HashMap<Object, Object>();
	}
	
	public DsicPlugin( Map<Object, Object> context ) {
		// Calls the private constructor first so a null argument still leaves an empty, usable
		// map.
		this();
		if( context != null ) {
			this.context.putAll( context );
		}
	}
	
	/**
	 * Returns the live map, so changes by callers affect the plugin.
	 */
	public Map<Object, Object> getContext() {
		return context;
	}

	/*
	** 初始化插件
	*/
	public abstract void startPlugin();
	
	/*
	** 处理消息收发，带返回值
	*/
    public abstract Object dispatchMessage( Object message ) throws Exception;

}
