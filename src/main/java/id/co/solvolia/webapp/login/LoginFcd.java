/*
 * Handles the server side of signing in and out. authenticate loads the active user, compares the
 * stored password with the value PasswordFcd derives from the user id and given password, and
 * builds a UserSessionImpl carrying the group's privileges. It then resets the failed-login count
 * and records the login time through UserFcd.update. doLogout writes a "Logout" activity record
 * for the user on a connection it opens and closes itself.
 */
package id.co.solvolia.webapp.login;

import id.co.solvolia.beans.Activity;
import id.co.solvolia.beans.BasicUser;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.log.LogFcd;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.GeneralConstants;
import id.co.solvolia.webapp.password.PasswordFcd;
import id.co.solvolia.webapp.security.privilege.PrivilegeFcd;
import id.co.solvolia.webapp.session.UserSessionImpl;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;

public class LoginFcd
{
	public static void doLogout(BasicUser user) throws Exception
	{
		// Opened before the record is built and closed in finally, whether or not the log write
		// succeeds.
		DBConnection dbconn = new DBConnection();
		Activity log = new Activity();
		log.setDescription("Logout");
		log.setLogBy(user.getUserId());
		log.setLogDate(new Timestamp(System.currentTimeMillis()));
		log.setModuleId("02logout");
		log.setObjectId("-");

		try
		{
			LogFcd.writeActivityLog(log, dbconn);
		} catch (Exception e)
		{
			throw e;
		} finally
		{
			if (dbconn != null)
			{
				dbconn.close();
			}
		}
	}

	public static UserSession authenticate(String userId, String password) throws GeneralException,
			ValidationException
	{
		UserSession userSession = null;
		User user = null;
		ArrayList<String> groupPrivileges = new ArrayList<String>();
		try
		{
			// Only users with the active record status are looked up, so an inactive account fails
			// the same way as an unknown id.
			user = UserFcd.getDetail(userId, GeneralConstants.REC_STATUS_ACTIVE);

			if (user == null)
			{
				throw new ValidationException("error.user.not.exist");
			}

			// The same message key as for a missing user is thrown, so a caller cannot tell a
			// wrong password from an unknown id.
			if (!PasswordFcd.getEncryptedPassword(userId, password).equals(user.getUserPassword()))
			{
				throw new ValidationException("error.user.not.exist");
			}

			// actor names the user acting on its own record, tagged with the login module, for the
			// update below.
			User actor = new User();
			actor.setUserId(user.getUserId());
			actor.setOnModule("0login");

			groupPrivileges = PrivilegeFcd.getGroupPrivileges(user.getGroupId());
			userSession = new UserSessionImpl();
			userSession.setUser(user);
			userSession.setLoginTime(new Timestamp(System.currentTimeMillis()));
			userSession.setListPrivilege(groupPrivileges);
			// These changes are persisted only by the UserFcd.update call that follows.
			user.setLoginTried(0);
			user.setLastLogin(new Timestamp(System.currentTimeMillis()));
			UserFcd.update(user, actor, "Login");

			return userSession;
		} catch (NoSuchAlgorithmException e)
		{
			throw new GeneralException(e.getMessage(), e);
		} catch (UnsupportedEncodingException e)
		{
			throw new GeneralException(e.getMessage(), e);
		}
	}
}
