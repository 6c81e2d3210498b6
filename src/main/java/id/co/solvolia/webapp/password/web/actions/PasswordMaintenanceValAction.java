/*
 * Struts action behind the password screens. validate rejects empty fields, doReset lets the
 * logged-in user set any user's password after the policy checks, and doChange changes the
 * logged-in user's own password after checking the old one. Both read the UserSession from the
 * HTTP session, validate through the "passwordPolicy" bean and store through PasswordFcd. When the
 * logged-in user's own hash changes, they write it into the session and register the session
 * again, so later checks against the session's stored hash see the new value.
 */
package id.co.solvolia.webapp.password.web.actions;

import com.sun.xml.fastinfoset.stax.events.Util;

import id.co.solvolia.core.context.ContextLoader;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.session.UserSession;
import id.co.solvolia.webapp.JFXActionSupport;
import id.co.solvolia.webapp.password.IPasswordPolicy;
import id.co.solvolia.webapp.password.PasswordFcd;
import id.co.solvolia.webapp.session.UserSessionManager;

/**
 *<p>
 * Validation for changing password
 *</p>
 */
public class PasswordMaintenanceValAction extends JFXActionSupport {

    /**
     * Submitted for doReset; doChange overwrites it with the session user's id.
     */
    private String userId;
    /**
     * Filled by doChange from the session user; this class never reads it.
     */
    private String userName;
    private String oldPassword;
    private String newPassword;
    private String newPasswordConfirm;

    /**
     * Method for validation of changing password
     */
    @Override
    public void validate() {

        if (Util.isEmptyString(oldPassword)) {
            this.addActionError(this.getText("error.password.old.empty"));
        }
        if (Util.isEmptyString(newPassword)) {
            this.addActionError(this.getText("error.password.new.empty"));
        } 
        if (Util.isEmptyString(newPasswordConfirm)) {
            this.addActionError(this.getText("error.password.new.confirm.empty"));
        }

    }

    /**
     * Method for reseting password with the given new password
     * @return result name
     * @throws Exception
     */
    public String doReset() throws Exception {
        try {
            UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());

            // The policy is looked up from the application context by the bean name
            // "passwordPolicy" on every call.
            IPasswordPolicy passwordPolicy = (IPasswordPolicy) ContextLoader.getBean("passwordPolicy");
            // Passing null as the old hash skips the policy's same-as-old check.
            passwordPolicy.validatePassword(newPassword, newPasswordConfirm, null, userId);
            PasswordFcd.resetPassword(userId, newPassword, userSession.getUser());

            /*
             * Kalau user yg saat ini login sama dgn yg direset passwordnya, password di session juga harus diganti
             */
            if (userId.equals(userSession.getUser().getUserId())) {
                userSession.getUser().setUserPassword(PasswordFcd.getEncryptedPassword(userId, newPassword));
                UserSessionManager.registerUserSession(userSession, getRequest());
            }

            this.addActionMessage("Password has been successfully RESET");
            return SUCCESS;

        } catch (ValidationException ve) {
            // ValidationException messages are resource keys; INPUT sends the user back to the
            // form.
            this.addActionError(this.getText(ve.getMessage()));
            return INPUT;
        }
    }

    /**
     * Method for changing old password with new password
     * @return result name
     * @throws Exception
     */
    public String doChange() throws Exception {
        try {
            UserSession userSession = UserSessionManager.getFromSession(getRequest().getSession());
            // The id comes from the session, so any submitted userId is ignored.
            setUserId(userSession.getUser().getUserId());
            setUserName(userSession.getUser().getUserName());

            IPasswordPolicy passwordPolicy = (IPasswordPolicy) ContextLoader.getBean("passwordPolicy");
            // The session user's stored hash serves as the old hash, so reusing the current
            // password fails with error.password.same before the typed old password is checked.
            passwordPolicy.validatePassword(newPassword, newPasswordConfirm, userSession.getUser().getUserPassword(), userSession.getUser().getUserId());
            PasswordFcd.changePassword(userId, newPassword, oldPassword, userSession.getUser());
            // The session copy must carry the new hash, so a second change in the same session
            // checks the old password against it.
            userSession.getUser().setUserPassword(PasswordFcd.getEncryptedPassword(userId, newPassword));
            UserSessionManager.registerUserSession(userSession, getRequest());
            this.addActionMessage("Password has been successfully UPDATED");
            return SUCCESS;
        } catch (ValidationException ve) {
            this.addActionError(this.getText(ve.getMessage()));
            return INPUT;
        } catch (Exception ve) {
            this.addActionError(this.getText(ve.getMessage()));
            return INPUT;
        }

    }

    /**
     * Getter
     * @return String
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setter
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Getter
     * @return String
     */
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * Setter
     * @param newPassword
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Getter
     * @return String
     */
    public String getNewPasswordConfirm() {
        return newPasswordConfirm;
    }

    /**
     * Setter
     * @param newPasswordConfirm
     */
    public void setNewPasswordConfirm(String newPasswordConfirm) {
        this.newPasswordConfirm = newPasswordConfirm;
    }

    /**
     * Getter
     * @return String
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Setter
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Getter
     * @return String
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * Setter
     * @param oldPassword
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
