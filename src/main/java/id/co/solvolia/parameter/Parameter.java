/*
 * Holds one row of a parameter table as a serializable bean, and keeps a static map from each
 * parameter key to the name of the table that stores it. register() must run before
 * getParamTable(), because the map starts empty and only register() fills it. The map is static,
 * so every caller of the class shares the same entries.
 */
package id.co.solvolia.parameter;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Hashtable;

public class Parameter implements Serializable {
	
	/*
	 * Super User
	 */
	public static final String KEY_PARAM_SUPER_GROUP = "system.parameter.jfx.super.group";
	
	public static final String KEY_PARAM_SUPER_USER = "system.parameter.jfx.super.user";
	
	/*
	 * Accounting Transaction
	 */
	public static final String KEY_PARAM_TRX_TYPE = "system.parameter.accounting.transaction";
	
	/**
	 * Key-to-table map, filled only by register(). Hashtable synchronizes each put and get, and
	 * calling register() again just overwrites the same three entries with equal values.
	 */
	private static Hashtable htKeyParamLevel = new Hashtable();
	
	/*
	 * Maps each parameter key to the table that holds it
	 */
	public static  void register(){
		
		// The two super-user keys map to the level-1 table and the transaction key maps to the
		// level-2 table.
		String tableNameLevel1 = "MS_PARAMETER_LEVEL1";
		String tableNameLevel2 = "MS_PARAMETER_LEVEL2";
		htKeyParamLevel.put(KEY_PARAM_SUPER_GROUP,tableNameLevel1);
		htKeyParamLevel.put(KEY_PARAM_SUPER_USER,tableNameLevel1);
		htKeyParamLevel.put(KEY_PARAM_TRX_TYPE,tableNameLevel2);
	}

	public static String getParamTable(String keyParam){
		
		// String.valueOf turns a missing entry into the text "null" rather than a null reference,
		// so an unregistered key, or any call made before register(), yields that text as the
		// table name.
		return String.valueOf(htKeyParamLevel.get(keyParam)) ;
	}
	
	private String keyParam;
	private String value1Param;
	private String value2Param;
	private String value3Param;
	private String value4Param;
	private String updateBy;
	private Timestamp updateDate;
	private String createdBy;
	private Timestamp createdDate;
	private String recStatus;

	/**
	 * Creates a new instance of Parameter
	 */
	public Parameter() {
	}
	
	public String getKeyParam() {
		return this.keyParam;
	}
	
	public void setKeyParam(String key) {
		this.keyParam = key;
	}
	
	public String getValue1Param() {
		return this.value1Param;
	}
	
	public void setValue1Param(String value1) {
		this.value1Param = value1;
	}
	
	public String getValue2Param() {
		return this.value2Param;
	}
	
	public void setValue2Param(String value2) {
		this.value2Param = value2;
	}

	
	public String getUpdateBy() {
		return this.updateBy;
	}
	
	public void setUpdateBy(String updateby) {
		this.updateBy = updateby;
	}
	
	public Timestamp getUpdateDate() {
		return this.updateDate;
	}
	
	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}
	
	public String getRecStatus() {
		return this.recStatus;
	}
	
	public void setRecStatus(String recStatus) {
		this.recStatus = recStatus;
	}
	
	public String getCreatedBy() {
		return this.createdBy;
	}
	
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public Timestamp getCreatedDate() {
		return this.createdDate;
	}
	
	public void setCreatedDate(Timestamp createdDate) {
		this.createdDate = createdDate;
	}
	

	public String getValue3Param() {
		return value3Param;
	}

	public void setValue3Param(String value3Param) {
		this.value3Param = value3Param;
	}

	public String getValue4Param() {
		return value4Param;
	}

	public void setValue4Param(String value4Param) {
		this.value4Param = value4Param;
	}
	
}
