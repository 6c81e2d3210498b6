/*
 * JSP tag for a button that asks for confirmation before submitting its form. getBean creates a
 * ConfirmButton, and populateParams copies confirmText, onClick and value onto it unchanged.
 */
package id.co.solvolia.webapp.custom_tags;

import com.opensymphony.xwork2.util.ValueStack;

import id.co.solvolia.webapp.custom_tags.components.ConfirmButton;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ComponentTagSupport;

public class ButtonConfirmSubmit extends ComponentTagSupport{
	/**
	 * Raw attribute strings, set by the JSP container through the setters below.
	 */
	protected String confirmText;
	protected String onClick;
	protected String value;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new ConfirmButton(stack);
	}
	
	@Override
	protected void populateParams() {
	    super.populateParams();
	    // The cast relies on getBean always returning a ConfirmButton.
	    ConfirmButton cButton = (ConfirmButton) component;
	    cButton.setConfirmText(confirmText);
	    cButton.setOnClick(onClick);
	    cButton.setValue(value);
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
