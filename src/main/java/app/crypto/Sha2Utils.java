/*
 * Hashes a string's UTF-8 bytes with a SHA-2 variant chosen by its standard MessageDigest name and
 * returns the digest rendered by Hex2.toHex. A demo logs all four variants for one input.
 */
package app.crypto;

import app.file.Hex2;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.security.MessageDigest;

public class Sha2Utils {

    private static final Log log = LogFactory.get();
    public static final String SHA224_NAME = "SHA-224";
    public static final String SHA256_NAME = "SHA-256";
    public static final String SHA384_NAME = "SHA-384";
    public static final String SHA512_NAME = "SHA-512";

    public static String digestHex(String src, String sha_name) {
        try {
            // sha_name goes directly to MessageDigest.getInstance, so any supported digest name
            // works, not only the four constants. An unknown name throws NoSuchAlgorithmException,
            // which the catch below handles.
            MessageDigest digest = MessageDigest.getInstance(sha_name);
            digest.update(src.getBytes("UTF-8"));
            return Hex2.toHex(digest.digest());
        } catch (Exception e) {
            // Every failure, including an unknown name or a null src, yields the literal "ERROR"
            // rather than an exception.
            return "ERROR";
        }
    }

    public static void printSha2Demo(String[] args) {
        log.info(digestHex("123456", SHA224_NAME));
        log.info(digestHex("123456", SHA256_NAME));
        log.info(digestHex("123456", SHA384_NAME));
        log.info(digestHex("123456", SHA512_NAME));
    }

}
