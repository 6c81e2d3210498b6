/*
 * Static helpers that hash passwords and store them. changePassword checks the old password
 * against the caller's stored hash, resetPassword skips that check, and both go through update,
 * which hashes the new password, stamps the change time and hands a User to UserFcd.update.
 * PasswordPolicyImpl builds its hash with the same formula as getEncryptedPassword, so stored
 * values, session values and policy checks can be compared.
 */
package id.co.solvolia.webapp.password;

import id.co.solvolia.beans.BasicUser;
import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.cryptography.Cryptography;
import id.co.solvolia.webapp.user.User;
import id.co.solvolia.webapp.user.UserFcd;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;

public class PasswordFcd {
    //Utility class, no need constructor
    /**
     * Method untuk mendapatkan value encrypted password, parameter userId akan digabung dengan userPassword sebelum di encrypt <br>
     * berfungsi sebagai hash value (value tambahan untuk memperkuat encryption)
     * @param userId java.lang.String hash value
     * @param userPassword java.lang.String plain text password
     * @throws NoSuchAlgorithmException jika tidak ada algoritm yg diberikan
     * @throws UnsupportedEncodingException maybe encodingnya salah
     * @return java.lang.String
     */
    public static String getEncryptedPassword(String userId, String userPassword) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // The user id is lowercased and appended to the password, then hashed with MD5 over UTF-8
        // bytes. For example, "Secret1" for user "ADMIN" hashes the input "Secret1admin", so ids
        // that differ only in case give the same hash.
        return Cryptography.encrypt(userPassword + userId.toLowerCase(), "md5", "UTF-8");
    }

    /**
     * Method untuk merubah suatu passing yg plain text
     * @param userId java.lang.String userId, such as hash value
     * @param password java.lang.String newPassword
     * @param oldPassword java.lang.String oldPassword
     * @param changeBy id.co.solvolia.beans.BasicUser userauth
     * @throws id.co.solvolia.core.exception.ValidationException jika password not match
     * @throws Exception mungkin error sql
     */
    public static void changePassword(String userId, String password, String oldPassword, BasicUser changeBy) throws
            ValidationException, Exception {

        // changeBy must be the user whose password is changed and must hold that user's stored
        // hash, because the typed old password is checked against it.
        String oldPassEncrypted = getEncryptedPassword(userId, oldPassword);

        if (!oldPassEncrypted.equals(changeBy.getUserPassword())) {
            throw new ValidationException("error.password.change.old.password.invalid");
        }

        // The module id is set on the acting user before update passes changeBy on to
        // UserFcd.update.
        changeBy.setOnModule("05change_password_force");
        PasswordFcd.update(userId, password, changeBy, "Change Password");
    }

    /**
     * Method untuk mereset password
     * @param userId java.lang.String userId
     * @param resetBy id.co.solvolia.beans.BasicUser resetBy user
     * @throws Exception mungkin error sql
     */
    public static void resetPassword(String userId, String password, BasicUser resetBy) throws Exception {

        // No old password is checked here; apart from that, the log description is the only
        // difference from changePassword.
        PasswordFcd.update(userId, password, resetBy, "Reset Password");
    }

    /**
     * Method untuk mengupdate password
     * @param userId java.lang.String userId
     * @param password java.lang.String password
     * @param updateBy id.co.solvolia.beans.BasicUser update by
     * @param logDesc java.lang.String Log Description
     * @throws id.co.solvolia.core.exception.ValidationException jika password not match
     * @throws Exception mungkin error sql
     */
    public static void update(String userId, String password, BasicUser updateBy, String logDesc) throws ValidationException, Exception {

        // Only the id, the new hash and the change date are set on the User handed to
        // UserFcd.update.
        User userInfo = new User();
        userInfo.setUserId(userId);

        userInfo.setUserPassword(PasswordFcd.getEncryptedPassword(userId, password));
        // Setting the change date to now restarts the period that PasswordPolicyImpl.isExpired
        // measures.
        userInfo.setChangePasswordDate(new Timestamp(System.currentTimeMillis()));

        UserFcd.update(userInfo, updateBy, logDesc);

    }
}
