/*
 * Contract for the password rules. validatePassword throws ValidationException carrying a resource
 * key when a new password is rejected, and isExpired decides from the last change time whether a
 * password must be changed.
 */
package id.co.solvolia.webapp.password;

import id.co.solvolia.core.exception.ValidationException;

import java.sql.Timestamp;

public interface IPasswordPolicy {

    /**
     * Method buat memvalidasi password
     * @param pass java.lang.String newPassword, new password
     * @param passConf java.lang.String newPassword, confirmation of new password
     * @param oldPass java.lang.String encrypted oldPassord
     * @param userId String
     * @throws ValidationException contoh error : password not match, length Invalid, password same with old etc
     */
    void validatePassword(String pass, String passConf, String oldPass, String userId) throws ValidationException, Exception;

    /**
     * True means expired; PasswordPolicyImpl also returns true when the timestamp is null.
     */
    Boolean isExpired(Timestamp changePasswordDate);

}
