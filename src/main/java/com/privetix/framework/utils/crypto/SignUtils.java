package com.privetix.framework.utils.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of request parameters and passwords, as hex text.
 */
public class SignUtils {

    private static String md5Hex(byte[] data, boolean upper) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(upper ? "%02X" : "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] utf8(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signature (lower-case MD5 hex) of the data. */
    public static String sign(byte[] data) {
        return md5Hex(data, false);
    }

    public static String sign(String text) {
        return sign(utf8(text));
    }

    /** The upper-case MD5 hex of the data. */
    public static String digest(byte[] data) {
        return md5Hex(data, true);
    }

    /** The form in which a password is sent: its lower-case MD5 hex. */
    public static String encrypt(String password) {
        return md5Hex(utf8(password), false);
    }
}
