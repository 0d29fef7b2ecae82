/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lower-case hex characters for the
 * 20-byte digest, and a demo method logs the hash of a fixed input.
 */
package app.crypto;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.security.MessageDigest;

public class Sha1Utils {

    private static final Log log = LogFactory.get();

    public static String sha1Hex(String str) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
            digest.update(str.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();

            StringBuffer strBuffer = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255 first, so byte -1 becomes
                // "ff" instead of "ffffffff".
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // toHexString drops leading zeros, so values below 16 get a '0' prefix; for
                // example, 0x0A becomes "0a", which keeps every byte at two characters.
                if (shaHex.length() < 2) {
                    strBuffer.append(0);
                }
                strBuffer.append(shaHex);
            }
            return strBuffer.toString();
        } catch (Exception e) {
            // Any failure, including a null str, returns the literal "ERROR" instead of throwing.
            return "ERROR";
        }
    }

    public static void printSha1Demo(String[] args) {
        log.info(sha1Hex("123456"));
    }

}
