/*
 * Hashes a string with MD5 over its bytes in the platform default charset and returns the digest
 * as hex text, or null if the JVM lacks the algorithm.
 */
package com.valsarix.kg.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.tomcat.util.buf.HexUtils;

public class DigestUtil {

    public static String getMD5Str(final String src){

        try {

            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            byte[] digest = md5Digest.digest(src.getBytes());

            return HexUtils.toHexString(digest);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }
}
