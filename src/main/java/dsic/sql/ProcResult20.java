package dsic.sql;

import dsic.dao.IProcResult20;
import dsic.object.IQueryResult;
import dsic.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementação do retorno do resultado gerado por uma stored procedure.
 */
public class ProcResult20 implements IProcResult20 {

    private static final long serialVersionUID = 1L;

	/**
     * Mantém a lista de resultados retornados em result sets.
     */
	List<IQueryResult> resultSets = null;

	/**
	 *  Mantém uma lista de diversos resultados.
	 */
	List resultObjects = null;

	/**
	 * Quando retornar objetos dos dois tipos (Sets e Objects).
	 *
	 * @param qrObject Lista de IQueryResult's
	 * @param objList Lista de outros objetos possíveis
	 */
	public ProcResult20(List<IQueryResult> qrObject, List objList) {
		// Both lists are copied, so changes to the caller's lists after construction are not seen
		// here. A null argument leaves the field null.
		if (qrObject != null) {
			this.resultSets = new ArrayList<IQueryResult>();
			this.resultSets.addAll(qrObject);
		}
		if (objList != null) {
			this.resultObjects = new ArrayList();
			this.resultObjects.addAll(objList);
		}
	}

	/**
	 * Caso retorne apenas outros tipos de objetos.
	 */
	public ProcResult20(List objList) {
		if (objList != null) {
			this.resultObjects = new ArrayList();
			this.resultObjects.addAll(objList);
		}
    }
	
	/** 
	 * Verifica se possui algum objeto diferente de IQueryResult.
	 */
	public boolean hasResultObject() { 
		return this.getObjectCount() > 0;
	}

	/**
	 * Número de objetos retornados diferente de IQueryResult.
	 */
	public int getObjectCount() { 
		// A null list counts as zero, so hasResultObject and hasResultSet never throw.
		return this.resultObjects == null ? 0 : this.resultObjects.size(); 
	}

	/**
	 * Obtem a lista de objetos retornados diferente de IQueryResult.
	 */
	public List getObjectList() { return this.resultObjects; }

	/**
	 * Obtem o primeiro objeto.
	 */
	public Object getObject() { 
		// Only a null list gives null. An empty copied list makes get(0) throw
		// IndexOutOfBoundsException.
		return this.resultObjects == null ? null : this.resultObjects.get(0); 
	}

	/**
	 * Obtem o objeto especificado pela posição.
	 */
	public Object getObject(int index) {
		// Any failure, including an out-of-range index or a null list, yields null.
		Object obj = null;		
		try {
			obj = this.resultObjects.get(index);
		} catch (Exception e) {
		}
		return obj;
	}

	/**
	 * Verifica se tem pelo menos um resultset.
	 */
	public boolean hasResultSet() { return this.getResultSetCount() > 0; }

	/**
	 * Número de resultsets retornados.
	 */
	public int getResultSetCount() { return this.resultSets == null ? 0 : this.resultSets.size(); }

	/**
	 * Obtem a lista de resultsets.
	 */
	public List<IQueryResult> getResultSetList() { return this.resultSets; }

	/**
	 * Obtem o primeiro resultset da lista.
	 */
	public IQueryResult getResultSet() { 
		// As in getObject, an empty list throws here and only a null list returns null.
		return this.resultSets == null ? null : this.resultSets.get(0);
	}

	/**
	 * Obtem o resultset especificado pela posição.
	 */
	public IQueryResult getResultSet(int index) {
		IQueryResult qr = null;		
		try {
			qr = this.resultSets.get(index);
		} catch (Exception e) {
		}
		return qr;
	}

	/** 
	 * Obtem o objeto como string.
	 */
	public String getString() {
		// null unless there is exactly one object.
		Object obj = this.getObjectCount() != 1 ? null : this.resultObjects.get(0);
		if (obj == null)
			return null;
		return obj.toString();
	}

	/**
	 * Obtem o objeto como inteiro.
	 */
	public int getInt() {
		// -1 unless there is exactly one object; a null value gives 0.
		if (this.getObjectCount() != 1)
			return -1;
		Object obj = this.resultObjects.get(0);
		if (obj == null)
			return 0;
		return NumberUtil.parseInt(obj.toString());
	}
}
