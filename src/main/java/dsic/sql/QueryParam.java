package dsic.sql;

import dsic.util.NumberUtil;

import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provê métodos estáticos úteis para trabalhar com PreparedStatements.
 */
public class QueryParam {

	/**
	 * A single logger is shared by all the static methods.
	 */
	private static Logger logger = LoggerFactory.getLogger(QueryParam.class);

	/**
	 * A failed bind as an SQLException: one is returned as is, anything else is wrapped.
	 */
	private static SQLException toSQLException(Exception e) {
		return (e instanceof SQLException) ? (SQLException) e : new SQLException(e.getLocalizedMessage(), e);
	}

	/**
	 * Fecha um Statement de forma segura (sem exceção).
	 */
	public static void close(Statement s) {
		// Close failures are logged as warnings and never rethrown. A null argument is ignored.
		try {
			if (s != null)
				s.close();
		} catch (SQLException x) {
			logger.warn("Could not close statement!: " + x.toString());
		}
	}
	
	/**
	 * Fecha o ResultSet de forma segura.
	 */
	public static void close(ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
		} catch (SQLException x) {
			logger.warn("Could not close result set!: " + x.toString());
		}
	}
	
	/**
	 * Fecha um Statement e ResultSet de forma segura.
	 */
	public static void close(Statement s, ResultSet rs) {
		// The result set is closed before the statement that produced it.
		close(rs);
		close(s);
	}
	
	/**
	 * Obtêm um valor inteiro do ResultSet passado, tratando possíveis nulos.
	 */
	public static Integer getInteger(ResultSet rs, int pos) throws SQLException {
		// wasNull must be called right after getInt, because getInt returns 0 for SQL NULL.
		// Without it, NULL and 0 could not be told apart. The other get methods follow the same
		// order.
		int i = rs.getInt(pos);
		return rs.wasNull() ? null : new Integer(i);
	}

	/**
	 * Seta um valor inteiro no PreparedStatement passado, tratando possíveis nulos.
	 */
	public static void setInteger(PreparedStatement ps, int pos, String strVal) throws SQLException {
		// A null, empty or whitespace-only string such as "  " binds SQL NULL. Anything else goes
		// through NumberUtil.parseInt.
		if (strVal == null || strVal.trim().length() == 0) {
			ps.setNull(pos, Types.INTEGER);
		} else {
			ps.setInt(pos, NumberUtil.parseInt(strVal));
		}
	}

	/**
	 * Seta um valor inteiro no PreparedStatement passado, tratando possíveis nulos.
	 */
	public static void setInteger(PreparedStatement ps, int pos, Object obj) throws SQLException {
		// This dispatches on the runtime type to the Integer or String overload. A null matches
		// neither instanceof test and reaches setObject(pos, null). Other types go to the driver
		// unconverted.
		if (obj instanceof Integer)
			setInteger(ps, pos, (Integer)obj);
		else if (obj instanceof String)
			setInteger(ps, pos, (String)obj);
		else
			ps.setObject(pos, obj);
	}
	
	/**
	 * Seta um valor inteiro no PreparedStatement passado, tratando possíveis nulos.
	 */
	public static void setInteger(PreparedStatement ps, int pos, Integer i) throws SQLException {
		if (i == null) {
			ps.setNull(pos, Types.INTEGER);
		} else {
			ps.setInt(pos, i.intValue());
		}
	}

	/**
	 * Obtem um valor float do ResultSet passado, tratando possíveis null's.
	 */
	public static Float getFloat(ResultSet rs, int pos) throws SQLException {
		float f = rs.getFloat(pos);
		return rs.wasNull() ? null : new Float(f);
	}
	
	/**
	 * Seta um valor float no PreparedStatement, tratando possíveis null's.
	 */
	public static void setFloat(PreparedStatement ps, int pos, Float f) throws SQLException {
		if (f == null) {
			ps.setNull(pos, Types.FLOAT);
		} else {
			ps.setFloat(pos, f.floatValue());
		}
	}

	/**
	 * Seta um valor float no PreparedStatement, tratando possíveis null's.
	 */
	public static void setFloat(PreparedStatement ps, int pos, Object obj) throws SQLException {
		// This uses the same dispatch as setInteger(Object), including null falling through to
		// setObject.
		if (obj instanceof Float)
			setFloat(ps, pos, (Float)obj);		
		else if (obj instanceof String)
			setFloat(ps, pos, (String)obj);
		else
			ps.setObject(pos, obj);
	}
	
	/**
	 * Obtem um valor double do ResultSet passado, tratando possíveis null's.
	 */
	public static Double getDouble(ResultSet rs, int pos) throws SQLException {
		double d = rs.getDouble(pos);
		return rs.wasNull() ? null : new Double(d);
	}
	
	/**
	 * Seta um valor double no PreparedStatement, tratando possíveis null's.
	 */
	public static void setDouble(PreparedStatement ps, int pos, Double d) throws SQLException {
		if (d == null) {
			ps.setNull(pos, Types.DOUBLE);
		} else {
			ps.setDouble(pos, d.doubleValue());
		}
	}

	/**
	 * Seta um valor double no PreparedStatement, tratando possíveis null's.
	 */
	public static void setDouble(PreparedStatement ps, int pos, Object obj) throws SQLException {
		// This uses the same dispatch as setInteger(Object), including null falling through to
		// setObject.
		if (obj instanceof Double)
			setDouble(ps, pos, (Double)obj);
		else if (obj instanceof String)
			setDouble(ps, pos, (String)obj);
		else
			ps.setObject(pos, obj);
	}
	
	/**
	 * Obtem um valor long do ResultSet passado, tratando possíveis null's.
	 */
	public static Long getLong(ResultSet rs, int pos) throws SQLException {
		long l = rs.getLong(pos);
		return rs.wasNull() ? null : new Long(l);
	}
	
	/**
	 * Seta um valor long em um PreparedStatement, tratando possíveis null's.
	 */
	public static void setLong(PreparedStatement ps, int pos, Long l) throws SQLException {
		if (l == null) {
			ps.setNull(pos, Types.BIGINT);
		} else {
			ps.setLong(pos, l.longValue());
		}
	}
	
	/**
	 * Seta um valor long em um PreparedStatement, tratando possíveis null's.
	 */
	public static void setLong(PreparedStatement ps, int pos, Integer l) throws SQLException {
		if (l == null) {
			ps.setNull(pos, Types.BIGINT);
		} else {
			ps.setLong(pos, l.longValue());
		}
	}	
	
	/**
	 * Seta um valor long em um PreparedStatement.
	 */
	public static void setLong(PreparedStatement ps, int pos, long ll) throws SQLException {
		ps.setLong(pos, ll);
	}	

	/**
	 * Seta um valor long em um PreparedStatement.
	 */
	public static void setLong(PreparedStatement ps, int pos, int ll) throws SQLException {
		// The int is widened to long, so the parameter is bound with setLong.
		ps.setLong(pos, ll);
	}	
	
	/**
	 * Set string parameter value.
	 */
	public static void setString(PreparedStatement ps, int pos, String str) throws SQLException {
		if (str == null) {
			ps.setNull(pos, Types.VARCHAR);
		} else {
			ps.setString(pos, str);
		}
	}	
	
	/**
	 * Set object parameter value like String.
	 */
	public static void setString(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.VARCHAR);
		} else {
			// Non-String values are bound as their toString() text, so an Integer 42 becomes "42".
			if (obj instanceof String)
				ps.setString(pos, (String)obj);
			else
				ps.setString(pos, obj.toString());
		}
	}	
	
	
	/**
	 * Seta um valor long em um PreparedStatement, tratando possíveis null's.
	 */
	public static void setLong(PreparedStatement ps, int pos, String strLongVal) throws SQLException {
		// A blank string binds NULL here, as in setInteger(String).
		if (strLongVal == null || strLongVal.trim().length() == 0) {
			ps.setNull(pos, Types.BIGINT);
		} else {
			ps.setLong(pos, NumberUtil.parseLong(strLongVal));
		}
	}	

	/**
	 * Seta um valor long em um PreparedStatement, tratando possíveis null's.
	 */
	public static void setLong(PreparedStatement ps, int pos, Object obj) throws SQLException {
		// This uses the same dispatch as setInteger(Object), including null falling through to
		// setObject.
		if (obj instanceof Long)
			setLong(ps, pos, (Long)obj);
		else if (obj instanceof String)
			setLong(ps, pos, (String)obj);
		else
			ps.setObject(pos, obj);
	}
	
	/**
	 * Obtem um valor boolean do ResultSet passado, tratando possíveis null's.
	 */
	public static Boolean getBoolean(ResultSet rs, int pos) throws SQLException {
		boolean b = rs.getBoolean(pos);
		return rs.wasNull() ? null : new Boolean(b);
	}
	
	/**
	 * Seta um valor boolean no PreparedStatement, tratando possíveis null's.
	 */
	public static void setBoolean(PreparedStatement ps, int pos, Boolean b) throws SQLException {
		if (b == null) {
			ps.setNull(pos, Types.BOOLEAN);
		} else {
			ps.setBoolean(pos, b.booleanValue());
		}
	}

	/**
	 * Seta um valor boolean no PreparedStatement.
	 */
	public static void setBoolean(PreparedStatement ps, int pos, boolean b) throws SQLException {
		// A primitive cannot be null, so no NULL branch is needed. Callers passing a boxed Boolean
		// get the overload above.
		ps.setBoolean(pos, b);
	}

	/**
	 * Seta um valor double no PreparedStatement, tratando os valores null's ou vazios
	 * como null e para outros valores usando o NumberUtil.parseDouble.
	 */
	public static void setDouble(PreparedStatement ps, int pos, String dVal) throws SQLException {
		// The same blank-to-NULL rule as setInteger(String) applies here.
		if (dVal == null || dVal.trim().length() == 0) {
			ps.setNull(pos, Types.DOUBLE);
		} else {
			ps.setDouble(pos, NumberUtil.parseDouble(dVal));
		}
	}
	
	/**
	 * Seta um valor float no PreparedStatement, tratando os possíveis valores
	 * null's ou vazios como null e para outros fazendo a conversão
	 * usando o método NumberUtil.parseFloat.
	 */
	public static void setFloat(PreparedStatement ps, int pos, String fVal) throws SQLException {
		if (fVal == null || fVal.trim().length() == 0) {
			ps.setNull(pos, Types.FLOAT);
		} else {
			ps.setFloat(pos, NumberUtil.parseFloat(fVal));
		}
	}

	/**
	 * Informa o valor do timestamp, que pode ser um objeto jdbc.Timestamp, uma
	 * string ou qualquer outro objeto.
	 */
	public static void setTimestamp(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.TIMESTAMP);
			return;
		}
		// Timestamp.valueOf expects yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any exception here, including
		// one from a string in another format, is logged and rethrown as an SQLException.
		try {
			if (obj instanceof Timestamp)
				ps.setTimestamp(pos, (Timestamp)obj);
			else if (obj instanceof String)
				ps.setTimestamp(pos, Timestamp.valueOf((String)obj));
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	/**
	 * Informa o valor do time, que pode ser um objeto jdbc.Time, uma
	 * string ou qualquer outro objeto.
	 */
	public static void setTime(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.TIME);
			return;
		}
		try {
			// Time.valueOf expects hh:mm:ss. Failures are logged and rethrown, as in setTimestamp.
			if (obj instanceof Time)
				ps.setTime(pos, (Time)obj);
			else if (obj instanceof String)
				ps.setTime(pos, Time.valueOf((String)obj));
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	
	/**
	 * Informa o valor do date, que pode ser um objeto jdbc.Date, uma
	 * string aaaa-mm-dd, ou qualquer outro objeto.
	 */
	public static void setDate(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.DATE);
			return;
		}
		try {
			// Date.valueOf expects yyyy-[m]m-[d]d. Failures are logged and rethrown, as in setTimestamp.
			if (obj instanceof Date)
				ps.setDate(pos, (Date)obj);
			else if (obj instanceof String)
				ps.setDate(pos, Date.valueOf((String)obj));
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	/**
	 * Informa o valor do clob, que pode ser um objeto jdbc.Clob, uma
	 * string ou qualquer outro objeto.
	 */
	public static void setClob(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.CLOB);
			return;
		}
		try {
			// Anything that is not a Clob, including a String, is handed to setObject for the
			// driver to convert. Failures are logged and rethrown.
			if (obj instanceof Clob)
				ps.setClob(pos, (Clob)obj);
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	/**
	 * Informa o valor do blob, que pode ser um objeto jdbc.Blob, uma
	 * string ou qualquer outro objeto.
	 */
	public static void setBlob(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.BLOB);
			return;
		}
		try {
			// Anything that is not a Blob is handed to setObject. Failures are logged and rethrown.
			if (obj instanceof Blob)
				ps.setBlob(pos, (Blob)obj);
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}
	
	/**
	 * Informa o objeto tentando descobrir sozinho o tipo SQL de acordo com a 
	 * classe do objeto passado. 
	 */
	public static void setObject(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			// Null is bound with the JAVA_OBJECT type code because the object's type cannot be
			// inferred.
			ps.setNull(pos, Types.JAVA_OBJECT);
			return;
		}
		ps.setObject(pos, obj);
	}
	
	/**
	 * Informa o array de bytes, para um campo BINARY 
	 */
	public static void setBytes(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			// A null value is bound with the JAVA_OBJECT type code, as in setObject.
			ps.setNull(pos, Types.JAVA_OBJECT);
			return;
		}
		try {
			if (obj instanceof byte[])
				ps.setBytes(pos, (byte[])obj);
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	/**
	 * Informa o valor de URL, que pode ser um objeto java.net.URL, uma
	 * string ou qualquer outro objeto.
	 */
	public static void setURL(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.JAVA_OBJECT);
			return;
		}
		try {
			// A String is parsed with new URL, so a malformed address raises
			// MalformedURLException. That exception is logged and rethrown as an SQLException, like
			// other failures here.
			if (obj instanceof URL)
				ps.setURL(pos, (URL)obj);
			else if (obj instanceof String)
				ps.setURL(pos, new URL((String)obj));
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}

	/**
	 * Informa o valor de Array, que pode ser um objeto java.sql.Array, 
	 * ou qualquer outro objeto.
	 */
	public static void setArray(PreparedStatement ps, int pos, Object obj) throws SQLException {
		if (obj == null) {
			ps.setNull(pos, Types.ARRAY);
			return;
		}
		try {
			// Values that are not an Array go to setObject. Failures are logged and rethrown.
			if (obj instanceof Array)
				ps.setArray(pos, (Array)obj);
			else // Tentar...?
				ps.setObject(pos, obj);
		} catch (Exception e) {
			logger.warn(e.getLocalizedMessage());
			throw toSQLException(e);
		}
	}
} // class
