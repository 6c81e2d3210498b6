package id.co.solvolia.webapp.user;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.BasicUser;
import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlcustom.SQLCustomStatement;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.dbaccess.util.CriteriasDB;
import id.co.solvolia.dbaccess.util.DataObjectMapping;
import id.co.solvolia.dbaccess.util.MODE;
import id.co.solvolia.log.LogFcd;
import id.co.solvolia.parameter.Parameter;
import id.co.solvolia.parameter.ParameterFcd;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.GeneralConstants;
import id.co.solvolia.webapp.password.PasswordFcd;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * UserFcd
 * 
 * 
 */
public class UserFcd {
	/**
	 * getDetail by User id with REC_STATUS = active
	 * @param user id
	 * @return null when no result found
	 * @throws GeneralException
	 */
	public static User getDetail(String userId) 
			throws GeneralException {
		return getDetail(userId, GeneralConstants.REC_STATUS_ACTIVE);
	}
	
	/**
	 * getDetail by User id
	 * @param user id
	 * @param record status
	 * @return null when no result found
	 * @throws GeneralException
	 */
	public static User getDetail(String userId, String recStatus) 
			throws GeneralException {
		// Passing a null recStatus lets create find a user whatever its status.
		User u = new User(userId, recStatus);
		@SuppressWarnings("rawtypes")
		ArrayList l = getUsers(u);
		// Only the first matching row is returned. An empty result gives null.
		if (l!=null && l.size()>0) {
			return (User)l.get(0);
		}
		return null;
	}
	
	/**
	 * getUsers by specified searchUser object
	 * @param searchUser
	 * @return ArrayList of User
	 * @throws GeneralException
	 */
	@SuppressWarnings("rawtypes")
	public static ArrayList getUsers(User searchUser) 
			throws GeneralException {
		ArrayList rsl=null;
		DBConnection dbconn = null;
		try {
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			// Every criterion is built from the search object and matched by equality.
			Properties criterias = CriteriasDB.buildCriteriaFromObj(searchUser, null, MODE.EQUAL);
            rsl = sql.executeQueryList("ms_user", null, criterias, null, User.class);
		} catch (SQLException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (Exception e) {
			throw new GeneralException(e.getMessage(), e);
		} finally {
			// The connection is closed on every path, including after the exception has been
			// wrapped.
			if (dbconn!=null) {
				dbconn.close();
			}
		}
		return rsl;
	}
	
	/**
	 * searchUser by specified searchUser object
	 * @param searchUser
	 * @param page
	 * @return ArrayList of User
	 * @throws GeneralException
	 */
	@SuppressWarnings("rawtypes")
	public static ArrayList<User> searchUser(User searchUser, JfxGrid page) 
			throws GeneralException {
		ArrayList<User> rsl=null;
		DBConnection dbconn = null;
		try {
			dbconn = new DBConnection();
			SQLCustomStatement sql = new SQLCustomStatement(dbconn);
			Properties criterias = new Properties();
			Long groupId = searchUser.getGroupId();
			// This clears groupId on the caller's object so the generic LIKE builder leaves it
			// out, and puts it back after. Group filtering goes into its own exact-match clause
			// instead. Since groupId is a Long, concatenating it adds only digits.
			searchUser.setGroupId(null);
			if (Util.isSomething(groupId)) {
				criterias.put("groupId", " AND usr.group_id = " + groupId);
			} else {
				criterias.put("groupId", "");
			}
			// The LIKE conditions come from the "1=1" entry of the built properties.
			criterias.put("criterias", String.valueOf(CriteriasDB.buildCriteriaFromObj(searchUser, null, MODE.LIKE).get("1=1")));
			searchUser.setGroupId(groupId);
			// Sort column and sort mode go into the SQL text, so they are checked by buildOrderBy
			// first.
			criterias.put("orderBy", buildOrderBy(page.getSortIdx(), page.getSortMode()));
            rsl = sql.executeQueryPagingList("sql-user", "searchUser", criterias, page, User.class);
		} catch (SQLException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (Exception e) {
			throw new GeneralException(e.getMessage(), e);
		} finally {
			if (dbconn!=null) {
				dbconn.close();
			}
		}
		return rsl;
	}
	
	/**
	 * The column may contain only letters, digits, underscore and dot. The mode must be empty, ASC
	 * or DESC in any case. For example, ("usr.user_id", "desc") gives " ORDER BY usr.user_id
	 * desc", and a null mode leaves a trailing space.
	 */
	private static String buildOrderBy(Object sortIdx, Object sortMode) {
		String idx = String.valueOf(sortIdx).trim();
		String mode = sortMode == null ? "" : sortMode.toString().trim();
		if (!idx.matches("[A-Za-z0-9_.]+")) {
			throw new IllegalArgumentException("Invalid sort column: " + idx);
		}
		if (!mode.isEmpty() && !mode.equalsIgnoreCase("ASC") && !mode.equalsIgnoreCase("DESC")) {
			throw new IllegalArgumentException("Invalid sort mode: " + mode);
		}
		return " ORDER BY " + idx + " " + mode;
	}
	
	public static void create(User newUser, BasicUser actor) 
			throws ValidationException, Exception {
		DBConnection dbconn = null;
		SQLStandard sql = null;
		try {
			// pertama, validasi id nya, apakah sudah ada atau belum
			// kalau sudah ada, throw ValidationException
			// contoh key: error.user.id.already.exist
			User existingUser = getDetail(newUser.getUserId(), null);
			// Only an active record counts as a duplicate. An inactive record with the same id is
			// reactivated below instead of inserted.
			if (existingUser!=null && existingUser.getRecStatus().equals(GeneralConstants.REC_STATUS_ACTIVE)) {
				throw new ValidationException("error.user.id.already.exist", new Exception(""));
			}
			//Jika nilai variable existingUser!=null, 
			//berarti user sudah terdaftar tetapi tidak active
			//berarti dibawah ini adalah update status menjadi active			
			
			// kedua, baru insert
			dbconn = new DBConnection();
			sql = new SQLStandard(dbconn);
			// The insert or update and the activity log share one transaction, so both are
			// committed or both are rolled back.
			dbconn.beginTransaction();
			Timestamp current = new Timestamp(System.currentTimeMillis());
			// The initial password is derived from the user id, which is passed as both arguments.
			newUser.setUserPassword(PasswordFcd.getEncryptedPassword(newUser.getUserId(), newUser.getUserId()));
			newUser.setCreateBy(actor.getUserId());
			newUser.setCreateDate(current);
			newUser.setRecStatus(GeneralConstants.REC_STATUS_ACTIVE);
			if (existingUser==null) {
				sql.executeInsert("ms_user", newUser);
			} else {
				Properties criterias = new Properties();
				// Single quotes are doubled so the id stays one SQL string literal, for example
				// O'Neil becomes 'O''Neil'.
				criterias.put("user_id", "='" + newUser.getUserId().replace("'", "''") + "'");
				sql.executeUpdate("ms_user", newUser, criterias);
			}
			Activity log = new Activity();
			log.setObjectId(newUser.getUserId());
			log.setDescription("CREATE new User");
			log.setLogBy(actor.getUserId());
			log.setLogDate(current);
			log.setModuleId(actor.getOnModule());
			LogFcd.writeActivityLog(log, dbconn);		
			dbconn.commitTransaction();
		} catch (Exception e) {
			if (dbconn!=null) {
				dbconn.rollback();
			}
			// The original exception is rethrown unwrapped after rollback, so a
			// ValidationException reaches the caller as is.
			throw e;
		} finally {
			if (dbconn!=null) {
				dbconn.close();
			}
		}
	}
	
	/**
	 * update User
	 *  - update key menggunakan userId
	 * @param user yang akan diupdate
	 * @param actor
	 * @param log description
	 * @throws GeneralException
	 */
	public static void update(User newUser, BasicUser actor, String logDescription) 
			throws GeneralException {
		DBConnection dbconn = null;
		SQLStandard sql = null;
		Properties criterias = new Properties();
		try {
			dbconn = new DBConnection();
			sql = new SQLStandard(dbconn);
			dbconn.beginTransaction();
			Timestamp current = new Timestamp(System.currentTimeMillis());
			// audit
			newUser.setUpdateBy(actor.getUserId());
			newUser.setUpdateDate(current);
			// update
			criterias.put("user_id", "='" + newUser.getUserId().replace("'", "''") + "'");
			HashMap hm = DataObjectMapping.ObjectToProperties("ms_user", newUser);
			sql.executeUpdate("ms_user", hm, criterias);
			// log
			Activity log = new Activity();
			log.setObjectId(newUser.getUserId());
			log.setDescription(logDescription);
			log.setLogBy(actor.getUserId());
			log.setLogDate(current);
			log.setModuleId(actor.getOnModule());
			LogFcd.writeActivityLog(log, dbconn);
			// commit
			dbconn.commitTransaction();
		} catch (SQLException e) {
			if (dbconn!=null) {
				dbconn.rollback();
			}
			throw new GeneralException(e.getMessage(), e);
		} catch (Exception e) {
			if (dbconn!=null) {
				dbconn.rollback();
			}
			// Any failure rolls back the update and the log together, then is wrapped in
			// GeneralException.
			throw new GeneralException(e.getMessage(), e);
		} finally {
			if (dbconn!=null) {
				dbconn.close();
			}
		}
	}

	/**
	 * delete = set REC_STATUS to non-active
	 * @param userId
	 * @param actor
	 * @throws GeneralException
	 */
	public static void delete(String userId, BasicUser actor) 
			throws GeneralException, ValidationException, Exception {
		Parameter superUserParam = ParameterFcd.getParameter(Parameter.KEY_PARAM_SUPER_USER);
        String superUserId = superUserParam.getValue1Param();
        // The super user id from the parameter table can never be deleted. The comparison is exact
        // and case-sensitive.
        if (superUserId.equals(userId)) {
        	throw new ValidationException("error.user.special.cannot.delete");
        }
		// Deleting is a soft delete: update sets the record status to non-active and logs "Delete
		// User".
		update(new User(userId, GeneralConstants.REC_STATUS_NON), actor, "Delete User");		
	}
	
}
