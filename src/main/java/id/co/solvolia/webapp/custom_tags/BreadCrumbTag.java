/*
 * JSP tag that hands its active and list attributes to a BreadCrumbComponent. Struts obtains the
 * component from getBean and then calls populateParams, which copies both fields onto it after the
 * superclass sets the common UI attributes.
 */
package id.co.solvolia.webapp.custom_tags;

import com.opensymphony.xwork2.util.ValueStack;

import id.co.solvolia.webapp.custom_tags.components.BreadCrumbComponent;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

public class BreadCrumbTag extends AbstractUITag {

	private static final long serialVersionUID = 1L;
	private String active;
	private String list;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		return new BreadCrumbComponent(stack, request, response);
	}	
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		// The cast holds because getBean always returns a BreadCrumbComponent.
		BreadCrumbComponent breadcrumb = (BreadCrumbComponent) component;
		breadcrumb.setActive(active);
		breadcrumb.setList(list);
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
