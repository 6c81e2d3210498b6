package id.co.solvolia.standardization;

/**
 * <b>Method List<br></b> 
 * <ul>
 * <li>{@link #doCreate()}
 * <li>{@link #doUpdate()}
 * <li>{@link #doDelete()}
 * </ul> 
 *
 */
public interface IValAction {
    /**
     * Each method returns a string result and may throw any exception.
     */
    public String doCreate()throws Exception;
    public String doUpdate()throws Exception;
    public String doDelete()throws Exception;    
}
