package id.co.solvolia.util;

import id.co.solvolia.core.exception.GeneralException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.MutableDateTime;

/**
 * Application wide utility class<br> <br>
 * <b>Method List</b><br>
 * <ul>
 *  <li>{@link #convertListToTable(List, String)}<br>
 *  <li>{@link #toUppercaseChar1(String)}<br>
 *  <li>{@link #crtMySQLDateRangeHandle(Timestamp, Timestamp)}<br>
 *  <li>{@link #getDateTimeFormat(Timestamp)}<br>
 *  <li>{@link #normalizeStringWithQuote(String)}<br>
 * <ul>
 *
 */

public class AppUtil {
    /**
     * convert list to hashmap and assign key field to hashmap key
     * @param list list of records to be turn into hashtable
     * @param key primary key fields to be used as hashtable primary key
     * @return HashMap
     * @throws GeneralException
     */
    public static HashMap convertListToTable(List list,String key)throws GeneralException{
        // Composite key parts are joined with "~". For key "id~code" and getter values 5 and X,
        // the map key is "5~X".
        String separator="~";
        HashMap hm = new HashMap();
        Method m = null;
        String[] listKey = key.split(separator);

        StringBuffer keyConstructor = new StringBuffer();
        try{
            for(Object o:list){
                String k="";
                // The buffer is reused for each record, so it must be cleared first.
                keyConstructor.setLength(0);
                for(String theKey:listKey){
                    m = o.getClass().getMethod("get"+toUppercaseChar1(theKey));
                    keyConstructor.append(m.invoke(o)).append(separator);
                    // Drops the trailing separator.
                    k = keyConstructor.substring(0,keyConstructor.length()-1);
                }
                // Records with the same composite key replace earlier ones, so the last record
                // wins. The list must not be null.
                hm.put(k, o);
            }
        }catch(NoSuchMethodException e){
            throw new GeneralException(e.getMessage(), e);
        } catch (SecurityException e) {
            throw new GeneralException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new GeneralException(e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new GeneralException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            throw new GeneralException(e.getMessage(), e);
        }
        return hm;
    }

    /**
     * convert String variable to uppercase in first character.<br>
     * @param str String variable
     * @return String variable with first character uppercase
     */
    public static String toUppercaseChar1(String str){
        // An empty string throws StringIndexOutOfBoundsException here. For example, "name" gives
        // "Name".
        Character c = Character.toUpperCase(str.charAt(0));
        str = str.replaceFirst(String.valueOf(str.charAt(0)),String.valueOf(c));
        return str;
    }

    /**
     * if startDate and endDate is set, the returned string should look like following,<br>
     *  between 'yyyy-mm-dd startDate' and 'yyyy-mm-dd endDate'<br>
     *  if startDate is not set and endDate is set, the returned string look like following,<br>
     *  &lt;= 'yyyy-mm-dd endDate'<br>
     *  if endDate is not set and startDate is set, the returned string look like following,<br>
     *  &gt;= 'yyyy-mm-dd startDate'<br>
     * @param s startDate
     * @param e endDate
     * @return String
     * @throws Exception
     */
    public static String crtMySQLDateRangeHandle(Timestamp s,Timestamp e)throws Exception{
        // The result always starts with a space. When neither date is set, the result is " ".
        StringBuilder sb = new StringBuilder(" ");
        if(Util.isSomething(s) && Util.isSomething(e)){//handling range
            // Joda DateTime converts the timestamp in the default time zone.
            DateTime start = new DateTime(s);
            DateTime end = new DateTime(e);

            // Month and day are not zero-padded. Month 3, day 5 gives "year-3-5".
            String strStart = new StringBuilder(String.valueOf(start.getYear()))
                    .append("-").append(start.getMonthOfYear()).append("-")
                    .append(start.getDayOfMonth()).toString();
            String strEnd = new StringBuilder(String.valueOf(end.getYear()))
                    .append("-").append(end.getMonthOfYear()).append("-")
                    .append(end.getDayOfMonth()).toString();

            // SQL between includes both ends.
            sb.append(new StringBuilder(" between '")
                    .append(strStart)
                    .append("' and '").append(strEnd).append("'").toString());

        }else if(Util.isSomething(s)){
            DateTime start = new DateTime(s);

            String strStart = new StringBuilder(String.valueOf(start.getYear()))
                    .append("-").append(start.getMonthOfYear()).append("-")
                    .append(start.getDayOfMonth()).toString();

            sb.append(new StringBuilder(" >= '").append(strStart).append("'").toString());
        }else if(Util.isSomething(e)){
            DateTime end = new DateTime(e);
            String strEnd = new StringBuilder(String.valueOf(end.getYear()))
                    .append("-").append(end.getMonthOfYear()).append("-")
                    .append(end.getDayOfMonth()).toString();

            sb.append(new StringBuilder(" <= '").append(strEnd).append("'").toString());
        }
        return sb.toString();
    }

    /**
     * formatting a timestamp to be a string 'yyyy-m-d h:m:s' (no zero padding)
     * @param ts
     * @return String
     */
    public static String getDateTimeFormat(Timestamp ts){
        // Fields are read in the default time zone.
        MutableDateTime dateTime=new MutableDateTime(ts.getTime());
        String dd=String.valueOf(dateTime.getDayOfMonth());
        String mm=String.valueOf(dateTime.getMonthOfYear());
        String yyyy=String.valueOf(dateTime.getYear());
        String hh=String.valueOf(dateTime.getHourOfDay());
        String min=String.valueOf(dateTime.getMinuteOfHour());
        String ss=String.valueOf(dateTime.getSecondOfMinute());

        // There is no zero padding. A time of 9:05:07 gives "9:5:7".
        String date=new StringBuilder(String.valueOf(yyyy)).append("-").append(mm)
                .append("-").append(dd).append(" ").append(hh).append(":")
                .append(min).append(":").append(ss).toString();
        return date;
    }

    /**
     * wraps a string in single quotes, doubling any single quote inside it
     */
    public static String normalizeStringWithQuote(String s){
        // For example, it's becomes 'it''s'. A null argument throws NullPointerException.
        s = new StringBuilder("'").append(s.replace("'", "''")).append("'").toString();
        return s;
    }
}
