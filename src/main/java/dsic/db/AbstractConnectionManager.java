package dsic.db;

import java.sql.Connection;
import java.util.Map;

/**
 * DBCP 와 같은 Connection Manager Impl의 기본기능을 명세
 * <p>
 * Usage.
 * <pre>
 * 	# 1. Pool Manager 초기화
 * 	connMgr = loader.loadConnectionManager(classname);
 * 	connMgr.initialize(params);
 *   # 2. Connection Pool에서 Connection 객체 연결
 *   conn = connMgr.getConnection(libraryName);
 *   # 3. Connection Pool 재생성
 *   connMgr.refreshAll();
 * </pre>
 *
 */
public abstract class AbstractConnectionManager
{
    /**
     * This defaults to this class's canonical name. It is not final, so it can be reassigned.
     */
    protected static String DEFAULT_CONFIG_OBJECT_NAME = AbstractConnectionManager.class.getCanonicalName();

	/**
	 * 초기화
	 */
    public abstract void initialize();

	/**
	 * 객체의 파라미터를 로딩하여 재 초기화
	 * @param properties properties
	 */
    public abstract void initialize(Map<String, ? extends Object> properties);

	/**
	 * 등록된 Connection Pools을 모두 대기상태로 만든다. 모든 conneciton을 신규로 만든다.<br>
	 */
	public abstract void refreshAll();

	// Connection Methods

	public abstract Connection getConnection();

	/**
	 * libraryName picks one of the registered pools.
	 */
	public abstract Connection getConnection(String libraryName);
}
