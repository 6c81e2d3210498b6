/*
 * Struts UI component that renders the breadcrumb template. evaluateExtraParams passes the active
 * label through and turns the '>'-separated list into list-item markup, adding each parameter only
 * when its string is non-empty, so the template may receive neither.
 */
package id.co.solvolia.webapp.custom_tags.components;

import com.opensymphony.xwork2.util.ValueStack;

import id.co.solvolia.webapp.helper.HelperUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

public class BreadCrumbComponent extends UIBean {

	private String active;
	private String list;

	public BreadCrumbComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Name of the theme template that Struts renders.
	 */
	protected String getDefaultTemplate() {
		return "breadcrumb";
	}	

	@Override
	protected void evaluateExtraParams() {
		super.evaluateExtraParams();

		if(HelperUtil.isNotEmpty(active)){
			addParameter("active", active);
		}

		if(HelperUtil.isNotEmpty(list)){
			StringBuilder param = new StringBuilder();
			// Example: "Home>Users" gives "<li>Home</li> <li>Users</li> "; text with no '>' gives
			// a single item.
			String[] pages = list.split(">");
			for(int i=0; i< pages.length; i++){
				param.append("<li>").append(pages[i]).append("</li> ");
			}
			addParameter("pages", param.toString());
		}
	}
	
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public String getList() {
		return list;
	}
	public void setList(String list) {
		this.list = list;
	}

}
