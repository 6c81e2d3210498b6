/*
 * Implements the password rules. validatePassword runs its checks in a fixed order and stops at
 * the first failure with a resource key. isExpired adds the configured tenor in days to the last
 * change date and compares that, by date only, with today.
 */
package id.co.solvolia.webapp.password;

import id.co.solvolia.core.exception.ValidationException;
import id.co.solvolia.cryptography.Cryptography;
import id.co.solvolia.util.Util;
import id.co.solvolia.webapp.ConstantVar;

import java.sql.Timestamp;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

public class PasswordPolicyImpl implements IPasswordPolicy {

    /**
     * Minimum length after trimming; together with the pattern's 6-to-20 range, the accepted
     * length is 8 to 20.
     */
    private short PASSWORD_LENGTH = 8;
    /**
     * Requires at least one digit, one lower-case letter, one upper-case letter and one of @ # $
     * %, with 6 to 20 characters in total; matches() must cover the whole string.
     */
    private String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,20})";

    @Override
    public void validatePassword(String plainPassword, String plainPasswordConf, String oldPass, String hash) throws ValidationException, Exception {

        // Plain Password must be equal with plain password confirmation
        String encrypted = Cryptography.encrypt((plainPassword + hash.toLowerCase()), "md5", "UTF-8");
        // The hash above uses the PasswordFcd formula, so it can be compared with the stored old
        // hash; the confirmation check still runs first.
        if (!plainPassword.equals(plainPasswordConf)) {
            throw new ValidationException("error.password.not.match");
        }
        // Old password must be different with plain password
        if (Util.isNotEmpty(oldPass) && encrypted.equals(oldPass)) {
            // This check only runs when an old hash is given; a reset passes null and skips it.
            throw new ValidationException("error.password.same");
        }

        // Password strength: digit, lower case, upper case and special character
        if (!plainPassword.matches(PASSWORD_PATTERN)) {
            throw new ValidationException("error.password.strength");
        }

        // Password minimum length
        if (plainPassword.trim().length() < PASSWORD_LENGTH) {
            // "Abc@12" passes the pattern but fails here with 6 characters, while "Abc@1234"
            // passes both checks.
            throw new ValidationException("error.password.length.invalid");
        }

    }

    /**
     * Methode untuk pengechekan password periode expired
     * berdasarkan dari passwordTenor (ConstantVar)
     *
     * @param changePasswordDate java.sql.Timestamp yang diambil dari DB
     * @return true if expired and false if not
     */
    @Override
    public Boolean isExpired(Timestamp changePasswordDate) {

        Boolean expired = false;
        // A null change date counts as expired, which forces a change.
        if (Util.isSomething(changePasswordDate)) {
            DateTime dt = new DateTime(changePasswordDate);
            dt = dt.plusDays(ConstantVar.getPasswordTenor());
            // Comparing with null compares with the current time, and the date-only comparator
            // ignores the time of day. With a tenor of 90 and a change on day 0, the expiry date
            // is day 90, which is not before today until day 91, so the password counts as expired
            // from day 91.
            Integer i = DateTimeComparator.getDateOnlyInstance().compare(dt, null);
            expired = i < 0;
        } else {
            expired = true;
        }
        return expired;
    }
}
