/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex digits.
 */
package com.lorromex.aijiyuan._utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class SignUtils {

    public static String sign(String text) {
        try {
            // Signum 1 keeps a high first byte from making the number negative, and %032x puts
            // back the leading zeros that BigInteger drops.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
