package dsic.db;

public final class ConnectionManagerLoader {

	private static ConnectionManagerLoader loader = null;

	/**
	 * private 생성자
	 */
	private ConnectionManagerLoader() {
	}

	/**
	 * ConnectionManagerLoader를 Singleton방식으로 생성
	 * @return ConnectionManagerLoader
	 */
	public static synchronized ConnectionManagerLoader getInstance() {
		if (loader == null) {
			loader = new ConnectionManagerLoader();
		}
		return loader;
	}

	/**
	 * 지정된 이름(className)으로 부터 객체를 생성하고 로딩한다.
	 * @param connectionManagerClazz class name
	 * @return <code>AbstractConnectionManager</code> class instance
	 * @throws ConnectionManagerException if Classloading error occured
	 */
	public synchronized AbstractConnectionManager loadConnectionManager(String connectionManagerClazz)
	    throws ConnectionManagerException {
		AbstractConnectionManager abstConnMgr = null;
		Class<?> clazz = null;

		try {
			// The class is loaded through this class's own loader, and static initializers run.
			// The manager class must be visible to that loader.
			clazz = Class.forName(connectionManagerClazz, true, ConnectionManagerLoader.class.getClassLoader());
			// The class needs an accessible no-argument constructor. A class that does not extend
			// AbstractConnectionManager fails this cast with an unwrapped ClassCastException.
			abstConnMgr = (AbstractConnectionManager) clazz.newInstance();
		} catch (ClassNotFoundException e) {
			throw new ConnectionManagerException("Loading Error : " + e.getLocalizedMessage());
		} catch (InstantiationException e) {
			throw new ConnectionManagerException("Instantiation Error : " + e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			throw new ConnectionManagerException("Illegal Access : " + e.getLocalizedMessage());
		}

		return abstConnMgr;
	}
}
