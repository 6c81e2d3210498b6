package id.co.solvolia.webapp;

import com.opensymphony.xwork2.ModelDriven;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Action support that keeps the current servlet request.<br><br>
 * <b>dependencies list :</b><br>
 * <ul>
 * <li>{@link ServletRequestAware}
 * <li>{@link HttpServletRequest}
 * </ul>
 *
 */
public abstract class JFXSessionActionSupport  extends JFXActionSupport
implements ServletRequestAware, ModelDriven
{

    private HttpServletRequest request;
    
    @Override
    public void setServletRequest(HttpServletRequest request) {
        // Struts injects the current request here before the action method runs.
        this.request = request;
    }

    @Override
    public Object getModel() {
        // A null model means the ModelDriven interceptor pushes nothing onto the value stack
        // unless a subclass overrides this.
        return null;
    }

    @Override
    public HttpServletRequest getRequest() {
        return request;
    }
}
