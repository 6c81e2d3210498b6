/*
 * Serializes a list of beans into a "{value:'v:t;v:t'}" string for a select option list, reading
 * each field through reflection by calling its getter. Each value and each text is made by joining
 * the named getters' results with the separator, and only the value is URL-encoded as UTF-8. A
 * null list gives an empty string.
 */
package id.co.solvolia.struts2jquery;

import id.co.solvolia.util.AppUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

public class SjUtil {
	
	public static String serializeForSjgSelect(String fieldValue, String fieldText, List lst, String separator)throws NoSuchMethodException,SecurityException,IllegalAccessException,IllegalArgumentException,InvocationTargetException {
		StringBuffer sb = new StringBuffer("{value:'");
		if(lst==null){
			return "";
		}

		// Several field names can be packed into one argument, for example "id~code" with
		// separator "~".
		String[] fieldVal = fieldValue.split(separator);
        String[] fieldTxt = fieldText.split(separator);

        StringBuffer fv = new StringBuffer();
        StringBuffer ft = new StringBuffer();
        
        for(Object ob:lst){
            String value="";
            String text =""; 
                   
            if(fieldVal.length>0){
                for(String val:fieldVal){
                    if(val!=null && !val.trim().equals("")){                        
                        // The getter name is "get" plus the field name with its first character
                        // upper-cased, for example "code" becomes getCode.
                        Method methodValue = ob.getClass().getMethod("get"+AppUtil.toUppercaseChar1(val));
                        // Each part is prefixed with the separator, so two fields returning 1 and
                        // "A" build "~1~A".
                        value= value + separator + methodValue.invoke(ob);                        
                    }                    
                }
                // Removes the leading separator. For example, "~1~A" becomes "1~A".
                value = value.substring(separator.length());
            }else{
                Method methodValue = ob.getClass().getMethod("get"+AppUtil.toUppercaseChar1(fieldValue));
                value= String.valueOf(methodValue.invoke(ob));
            }

            if(fieldTxt.length>0){
                for(String txt:fieldTxt){
                    if(txt!=null && !txt.trim().equals("")){
                        Method methodText = ob.getClass().getMethod("get"+AppUtil.toUppercaseChar1(txt));               
                        text= text + separator + methodText.invoke(ob);                        
                    }                    
                }
                // Removes the leading separator from the text in the same way as for the value.
                text = text.substring(separator.length());
            }else{
                Method methodValue = ob.getClass().getMethod("get"+AppUtil.toUppercaseChar1(fieldText));               
                text= String.valueOf(methodValue.invoke(ob));
            }
                                

            try {
                // Encoding the value keeps characters such as ':' and ';' from breaking the pairs;
                // the text is appended as it is.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append(value+":"+text+";");
        }            
        // Drops the trailing ';' after the last pair, so one bean with value 1 and text "A" gives
        // "{value:'1:A'}", and an empty list gives "{value:''}".
        if(sb.toString().endsWith(";") ){
            sb.deleteCharAt(sb.toString().length()-1);            
        }
        
        sb.append("'}");
        System.out.println(sb.toString());
		return sb.toString();
	}
}
