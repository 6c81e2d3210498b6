/*
 * Struts component that writes one input button in start: its click runs the optional onClick
 * script, then submits the enclosing form only if the confirm dialog is accepted.
 */
package id.co.solvolia.webapp.custom_tags.components;

import com.opensymphony.xwork2.util.ValueStack;

import id.co.solvolia.webapp.helper.HelperUtil;

import java.io.IOException;
import java.io.Writer;

import org.apache.struts2.components.Component;

public class ConfirmButton extends Component{
	protected String confirmText;
	protected String onClick;
	protected String value;
	protected String id;

	public ConfirmButton(ValueStack stack) {
		super(stack);
	}

	@Override
	public boolean start(Writer writer) {
		try {
			// A non-empty script gets a trailing semicolon so confirm follows as its own
			// statement; null or empty becomes "".
			if(!HelperUtil.isEmpty(onClick)){
				onClick+=";";
			}else{
				onClick="";
			}
			// Example: onClick "check()" and confirmText "Save?" give
			// onclick="check();confirm('Save?')?this.form.submit():false".
			writer.write("<input id=\""+id+"\" type=\"button\" class=\"buttonStandard\" value=\""+value+"\" onclick=\""+onClick+"confirm('"+confirmText+"')?this.form.submit():false\" />");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An IOException is printed and start still returns true.
		return true;
	}
	
	@Override
	public boolean usesBody() {
		return false;
	}

	public String getConfirmText() {
		return confirmText;
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	public String getOnClick() {
		return onClick;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}	
}
