package id.co.solvolia.standardization;

/**
 * <b>Method List<br></b> 
 * <ul>
 * <li>{@link #prepareCreate()}
 * <li>{@link #prepareUpdate()}
 * </ul> 
 *
 */
public interface IInvalAction {
    /**
     * Each method returns a string result and may throw any exception.
     */
    public String prepareCreate()throws Exception;
    public String prepareUpdate()throws Exception;    
}
