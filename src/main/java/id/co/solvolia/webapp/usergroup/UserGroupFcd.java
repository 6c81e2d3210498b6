/*
 * Reads and writes user group records and their privilege links, each public method opening its
 * own database connection and closing it in a finally block. getGroups is the one read path: with
 * a grid it matches by LIKE and pages with an optional sort, and without one it matches by EQUAL.
 * getDetail, getActiveGroups and the name checks in createNew and modify all go through it.
 * createNew, modify and delete each run their row changes and an activity log entry in one
 * transaction, rolling back and rethrowing on any exception. The menu helpers turn privileges into
 * a tree string through PrivilegeFcd and TreeUserMatrixImpl.
 */
package id.co.solvolia.webapp.usergroup;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.BasicUser;
import id.co.solvolia.beans.JfxGrid;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;
import id.co.solvolia.dbaccess.util.CriteriasDB;
import id.co.solvolia.dbaccess.util.MODE;
import id.co.solvolia.log.LogFcd;
import id.co.solvolia.parameter.Parameter;
import id.co.solvolia.parameter.ParameterFcd;
import id.co.solvolia.plugin.user_matrix.TreeUserMatrixImpl;
import id.co.solvolia.webapp.GeneralConstants;
import id.co.solvolia.webapp.security.privilege.Privilege;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;
import id.co.solvolia.webapp.usergroup.matrix.IUserAccessRight;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The {@link UserGroupFcd} is a helper utility class that provides some method
 * that related to {@link UserGroup}. Tables: ms_user_group, group_privilege.
 * 
 * @see UserGroup
 */
public class UserGroupFcd {

	/**
	 * Last group ID handed out by createNew, read and written only inside the synchronized block
	 * on this class; it starts at 0, so the first ID is the clock value.
	 */
	private static long lastGroupId;

	/**
	 * Retrieves specified {@link UserGroup} object value(s).
	 * 
	 * @param groupId
	 *            {@link Long} value that represents a user group ID to search.
	 * @param groupName
	 *            {@link String} value that represents a user group to search.
	 * @return {@link UserGroup} object that has already been found.
	 * @throws GeneralException
	 *             Please refer to {@link #getGroups(UserGroup, JfxGrid)}.
	 * @throws Exception
	 */
	public static UserGroup getDetail(Long groupId, String groupName)
				throws GeneralException,
					Exception {
		// No grid is passed, so getGroups takes its EQUAL, unpaged branch with this group as the
		// criteria.
		ArrayList<UserGroup> l = UserGroupFcd.getGroups(new UserGroup(groupId,
					groupName), null);
		if (l != null && l.size() > 0) {
			// Only the first match is returned; no order is given, so which row comes first when
			// several match is up to the query.
			return l.get(0);
		} else {
			// A null result means no match, and createNew and modify read it as "name is free".
			return null;
		}
	}

	/**
	 * Retrieves all active {@link UserGroup} object value(s) from database.
	 * 
	 * @return {@link ArrayList} object that contains all active {@link UserGroup} object value(s) from database.
	 * @throws GeneralException
	 *             Please refer to {@link #getGroups(UserGroup, JfxGrid)}.
	 * @throws Exception
	 */
	public static ArrayList<UserGroup> getActiveGroups()
				throws GeneralException,
					Exception {
		UserGroup ug = new UserGroup();
		ug.setRecStatus(GeneralConstants.REC_STATUS_ACTIVE);
		return UserGroupFcd.getGroups(ug, null);
	}

	/**
	 * With a page, the search group's fields become LIKE criteria and the result is one sorted
	 * page; with null, they become EQUAL criteria and every match is returned.
	 */
	public static ArrayList<UserGroup> getGroups(UserGroup searchUg, JfxGrid page)
				throws GeneralException,
					Exception {
		ArrayList<UserGroup> rsl = new ArrayList<UserGroup>();

		ArrayList<String> order = new ArrayList<String>();
		Properties criterias = new Properties();

		DBConnection dbconn = null;

		try {
			dbconn = new DBConnection();
			SQLStandard sql = new SQLStandard(dbconn);
			if (page != null) {
				criterias = CriteriasDB.buildCriteriaFromObj(searchUg, null,
							MODE.LIKE);
				// A sort column that buildOrderBy rejects gives null, and the page is then fetched
				// with no ORDER BY.
				String orderBy = buildOrderBy(page.getSortIdx(),
							page.getSortMode());
				if (orderBy != null) {
					order.add(orderBy);
				}
				rsl = sql.executeQueryPaging(
							"ms_user_group", null, criterias, order, page,
							UserGroup.class);
			} else {
				criterias = CriteriasDB.buildCriteriaFromObj(searchUg, null,
							MODE.EQUAL);
				rsl = sql.executeQueryList(
							"ms_user_group", null, criterias, null,
							UserGroup.class);
			}
		} catch (SQLException e) {
			// SQL and reflection failures are wrapped in GeneralException with the same message;
			// other exceptions pass out unchanged.
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			throw new GeneralException(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			throw new GeneralException(e.getMessage(), e);
		} finally {
			if (dbconn != null) {
				dbconn.close();
			}
		}

		return rsl;
	}

	/**
	 * The column must start with a letter or underscore and contain only letters, digits,
	 * underscores and dots. For example, "group_name" with "desc" gives "group_name desc", "name"
	 * with null gives "name", and "name;x" or an empty index gives null.
	 */
	private static String buildOrderBy(Object sortIdx, Object sortMode) {
		String column = sortIdx == null ? "" : sortIdx.toString().trim();
		if (!column.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
			return null;
		}
		String mode = sortMode == null ? "" : sortMode.toString().trim();
		// Any mode other than ASC or DESC in any case is dropped, and the column is kept alone so
		// the database default direction applies.
		if ("ASC".equalsIgnoreCase(mode) || "DESC".equalsIgnoreCase(mode)) {
			return column + " " + mode;
		}
		return column;
	}

	public static String getTreeAllMenu(ArrayList allMenu)
				throws GeneralException {
		// A null privilege list is passed on for the full menu tree.
		return UserGroupFcd.getTreeMenus(allMenu, null);
	}

	public static String getTreeMenus(ArrayList allMenu, ArrayList userPriv)
				throws GeneralException {
		TreeMap<String, Privilege> root = PrivilegeFcd
					.createHierarchy(allMenu);
		IUserAccessRight impl = TreeUserMatrixImpl.getInstance();
		return impl.getUserAccessUI(root, userPriv);
	}

	public static ArrayList<Privilege> getMenuPrivileges()
				throws GeneralException {
		ArrayList<Privilege> rsl = new ArrayList<Privilege>();
		HashMap<String, Privilege> ht = PrivilegeFcd.getAllPrivileges();
		for (Map.Entry<String, Privilege> c : ht.entrySet()) {
			// Keeps only menu and element privileges; the order follows HashMap iteration, so it
			// is not stable between runs.
			if (c.getValue().getType().equals(Privilege.TYPE_MENU)
						|| c.getValue().getType().equals(Privilege.TYPE_ELEMENT)) {
				rsl.add(c.getValue());
			}
		}
		return rsl;
	}

	public static void createNew(UserGroup ug, ArrayList<String> listPriv,
				BasicUser actor) throws ValidationException, Exception {
		Long groupId = Long.MIN_VALUE;
		DBConnection dbconn = null;
		SQLStandard sql = null;
		try {

			// check entry is unique
			UserGroup existingGroup = UserGroupFcd.getDetail(null,
						ug.getGroupName());
			// The name check uses an exact match and runs before any connection is opened, so a
			// duplicate name throws with no rollback needed.
			if (existingGroup != null) {
				throw new ValidationException(
								"error.user.group.name.already.exist");
			}

			dbconn = new DBConnection();
			sql = new SQLStandard(dbconn);
			// Everything from here to the commit is undone together by the rollback in the catch.
			dbconn.beginTransaction();
			// For example, with lastGroupId at 1000 and the clock also at 1000, the ID becomes
			// 1001; a later clock reading of 1005 gives 1005.
			synchronized (UserGroupFcd.class) {
				// The new group ID is the current time in milliseconds, or one past the last ID
				// given when that is not later, so no two groups made here share an ID.
				groupId = lastGroupId = Math.max(System.currentTimeMillis(), lastGroupId + 1);
			}

			// This is a fresh clock read, so createDate can differ from the group ID, for example
			// when the ID was bumped to lastGroupId + 1.
			Timestamp current = new Timestamp(System.currentTimeMillis());
			ug.setGroupId(groupId);
			ug.setCreateBy(actor.getUserId());
			ug.setCreateDate(current);
			ug.setRecStatus(GeneralConstants.REC_STATUS_ACTIVE);
			sql.executeInsert("ms_user_group", ug);
			// One object is refilled and inserted once per entry; an empty list leaves the group
			// with no privilege rows, and duplicates are inserted as given.
			GroupPrivileges gp = new GroupPrivileges();
			for (String strPriv : listPriv) {
				gp.setGroupId(ug.getGroupId());
				gp.setModuleId(strPriv);
				sql.executeInsert("group_privilege", gp);
			}
			// The log is written on the same connection, so it commits or rolls back with the
			// group rows.
			Activity log = new Activity();
			log.setObjectId(ug.getGroupName());
			log.setDescription("CREATE new User Group");
			log.setLogBy(actor.getUserId());
			log.setLogDate(current);
			log.setModuleId(actor.getOnModule());
			LogFcd.writeActivityLog(log, dbconn);
			dbconn.commitTransaction();
		} catch (Exception e) {
			if (dbconn != null) {
				// dbconn is still null when the name check fails, so only failures after the
				// connection opens reach the rollback.
				dbconn.rollback();
			}
			throw e;
		} finally {
			if (dbconn != null) {
				dbconn.close();
			}
		}
	}

	/**
	 * The row to change is picked by newGroup's groupId; oldGroupName is used only for the name
	 * comparison and the log.
	 */
	public static void modify(String oldGroupName, UserGroup newGroup,
				ArrayList<String> newListPriv, BasicUser actor)
				throws ValidationException, Exception {
		DBConnection dbconn = null;
		SQLStandard sql = null;
		try {
			// uniqueness only needs checking when the group name changes
			if (!oldGroupName.equals(newGroup.getGroupName())) {
				// check entry is unique
				UserGroup existingGroup = getDetail(null,
							newGroup.getGroupName());
				if (existingGroup != null) {
					throw new ValidationException(
								"error.user.group.name.already.exist");
				}
			}

			dbconn = new DBConnection();
			sql = new SQLStandard(dbconn);
			dbconn.beginTransaction();

			Timestamp current = new Timestamp(System.currentTimeMillis());

			newGroup.setUpdateBy(actor.getUserId());
			newGroup.setUpdateDate(current);
			sql.executeUpdate(
						"ms_user_group",
						newGroup,
						CriteriasDB.buildCriteriaFromObj(newGroup, "groupId",
									MODE.EQUAL));
			// Privileges are replaced wholesale: all existing rows for the group are deleted, then
			// the new list is inserted, so an empty list removes them all.
			sql.executeDelete(
						"group_privilege",
						CriteriasDB.buildCriteriaFromObj(newGroup, "groupId",
									MODE.EQUAL));
			GroupPrivileges gp = new GroupPrivileges();
			for (String strPriv : newListPriv) {
				gp.setGroupId(newGroup.getGroupId());
				gp.setModuleId(strPriv);
				sql.executeInsert("group_privilege", gp);
			}

			Activity log = new Activity();
			// The log keeps the old name as the object ID and carries the new name in the
			// description.
			log.setObjectId(oldGroupName);
			log.setDescription("MODIFY new User Group <NEW NAME : "
						+ newGroup.getGroupName() + ">");
			log.setLogBy(actor.getUserId());
			log.setLogDate(current);
			log.setModuleId(actor.getOnModule());
			LogFcd.writeActivityLog(log, dbconn);
			dbconn.commitTransaction();
		} catch (Exception e) {
			if (dbconn != null) {
				dbconn.rollback();
			}
			throw e;
		} finally {
			if (dbconn != null) {
				dbconn.close();
			}
		}
	}

	public static void delete(UserGroup delGroup, BasicUser actor)
				throws ValidationException, Exception {
		DBConnection dbconn = null;
		SQLStandard sql = null;
		try {
			// The connection opens before the checks, so the finally block closes it even when a
			// check throws.
			dbconn = new DBConnection();

			// check if there is any active user in this group
			User user = new User();
			user.setRecStatus(GeneralConstants.REC_STATUS_ACTIVE);
			user.setGroupId(delGroup.getGroupId());
			// Any active user still in the group blocks the delete.
			ArrayList<User> l = UserFcd.getUsers(user);
			if (l != null && l.size() > 0) {
				throw new ValidationException(
							"error.user.group.cannot.delete");
			}

			// Check if it's for super user (special)
			Parameter superGroupParam = ParameterFcd
						.getParameter(Parameter.KEY_PARAM_SUPER_GROUP);
			String superUserGroup = superGroupParam.getValue1Param();
			// The parameter value is compared as text to the decimal form of the ID, for example
			// "42" against group 42.
			if (superUserGroup.equals(String.valueOf(delGroup.getGroupId()))){
				throw new ValidationException(
							"error.user.group.special.cannot.delete");
			}

			sql = new SQLStandard(dbconn);
			dbconn.beginTransaction();

			Timestamp current = new Timestamp(System.currentTimeMillis());

			// soft delete: mark the group record as non-active
			UserGroup del = new UserGroup();
			del.setGroupId(delGroup.getGroupId());
			del.setRecStatus(GeneralConstants.REC_STATUS_NON);
			del.setDeleteBy(actor.getUserId());
			del.setDeleteDate(current);
			sql.executeUpdate(
						"ms_user_group",
						del,
						CriteriasDB.buildCriteriaFromObj(del, "groupId",
									MODE.EQUAL));

			// Unlike the group row, the privilege rows are removed outright, matched by delGroup's
			// groupId.
			sql.executeDelete(
						"group_privilege",
						CriteriasDB.buildCriteriaFromObj(delGroup, "groupId",
									MODE.EQUAL));

			Activity log = new Activity();
			log.setObjectId(delGroup.getGroupName());
			log.setDescription("DELETE User Group");
			log.setLogBy(actor.getUserId());
			log.setLogDate(current);
			log.setModuleId(actor.getOnModule());
			LogFcd.writeActivityLog(log, dbconn);
			dbconn.commitTransaction();
		} catch (Exception e) {
			if (dbconn != null) {
				dbconn.rollback();
			}
			throw e;
		} finally {
			if (dbconn != null) {
				dbconn.close();
			}
		}
	}

}
