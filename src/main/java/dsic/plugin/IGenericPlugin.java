/*
 * Plugin lifecycle contract: configure from Properties or a Map, load with string parameters
 * returning an object, and unload.
 */
package dsic.plugin;

import java.util.Map;
import java.util.Properties;

public interface IGenericPlugin {

	public void configure( Properties config ) throws PluginException;
	
	public void configure( Map<String, Object> config ) throws PluginException;
	
	public Object load( String[] parameters ) throws PluginException;
	
	public void unload() throws PluginException;
	
}
