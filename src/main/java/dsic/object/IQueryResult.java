/*
 * Contract for the outcome of a query. It carries a result code, an update count, an error or
 * result message with an optional Throwable, and column and row metadata as parallel arrays. Rows
 * are returned as a list of maps, and the setters record error or result state.
 */
package dsic.object;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IQueryResult extends Serializable
{
	public int getResult();

    public int getUpdateCount();

	public boolean isError();

    public boolean isResult();

	public String getErrorMessage();

    public String getResultMessage();

	public Throwable getErrorDetail();

	public int[] getColTypes();

	public int[] getColSizes();

	public String[] getColNames();

    public List<Map<Object, Object>> getRows();

    public int[] getRowTypes();

    public int[] getRowSizes();

    public String[] getRowNames();

    public String[] getColTypeNames();

	public void setError(String errorMessage);

	public void setError(String errorMessage, Throwable t);

    public void setResult(String resultMessage);

    public void setResult(int res, String resultMessage);

	public void setResult(boolean error, int res, String resultMessage);

    public void setUpdateCount(int k);


}
