/*
 * Stand-in for the framework library's Cryptography: the message digest of a text, in hex.
 */
package id.co.solvolia.cryptography;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cryptography {

	public static String encrypt(String text, String algorithm, String encoding)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(encoding))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
