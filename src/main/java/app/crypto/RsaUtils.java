/*
 * Wraps standard Java RSA operations: generating key pairs, rebuilding public or private keys from
 * modulus and exponent strings, encrypting or decrypting with either key, and signing. Every
 * method is static and keeps no state beyond the shared algorithm and signature names, so calls
 * can come in any order. Signatures and re-encoded keys come back as Base64 text through
 * encodeBase64, which keeps the text on one line. The four cipher methods default any null or
 * empty part the same way before joining algo, mod and type into a transformation string for
 * Cipher.getInstance.
 */
package app.crypto;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;
import lib.common.util.codec.Base64Codec;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    private static final Log log = LogFactory.get();

    private static String algorithm = "RSA";
    /**
     * This field is public and not final, so assigning it changes the algorithm used by every
     * later sign call in the process.
     */
    public static String signAlgorithm = "SHA1WithRSA";

    public static byte[] decodeBase64(String input) throws Exception {
        return Base64Codec.decode(input);
    }

    public static String encodeBase64(byte[] input) throws Exception {
        // Removes every CR and LF, so line-wrapped codec output becomes a single line; for
        // example, "AB\r\nCD" becomes "ABCD".
        return Base64Codec.encode(input).replaceAll("\r|\n", "");
    }


    /**
     * keyLength is the modulus size in bits and goes straight to the generator. Each call builds a
     * fresh pair, with nothing cached.
     */
    public static KeyPair generateKeyPair(int keyLength) throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(algorithm);
        keyPairGen.initialize(keyLength);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        return keyPair;
    }

    /**
     * Both strings are parsed in the given radix; with radix 16, "FF" reads as 255. A malformed
     * string throws NumberFormatException before any key is built. The resulting key holds only
     * the modulus and exponent, with no CRT values.
     */
    public static RSAPrivateKey createPrivateKey(String strModulus, String strPrivateExponent, int radix) throws Exception {
        BigInteger modulus = new BigInteger(strModulus, radix);
        BigInteger privateExponent = new BigInteger(strPrivateExponent, radix);
        RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(modulus, privateExponent);
        RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) KeyFactory.getInstance(algorithm).generatePrivate(rsaPrivateKeySpec);
        return rsaPrivateKey;
    }

    /**
     * Parses the strings the same way as createPrivateKey. Hex strings with radix 16 match the
     * upper-case hex that printKeyDemo logs for a modulus.
     */
    public static RSAPublicKey createPublicKey(String strModulus, String strPublicExponent, int radix) throws Exception {
        BigInteger modulus = new BigInteger(strModulus, radix);
        BigInteger publicExponent = new BigInteger(strPublicExponent, radix);
        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance(algorithm).generatePublic(rsaPublicKeySpec);
        return rsaPublicKey;
    }

    /**
     * Turns a Base64 X.509 public key and a Base64 PKCS#8 private key into key objects through
     * KeyFactory. For each one it logs the modulus or private exponent in upper-case hex, then the
     * key re-encoded as Base64. The args parameter is never read.
     */
    public static void printKeyDemo(String[] args) throws Exception {
        String strOriPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZU0PPfFH3IUO/db8Qz/OqiylV\nZf6lAGzCKK7dYzWjn/KfKQVx97h4OU10ICFzH0OJ7BcB0qZtVxRDi0DLjd5pg4DC\npaPIQl8ABzRdKSbUTcftAnhTYQ9mxwANhNbW7p3M7OlEgMbtUC9iaYK0fCukaVlY\nI9TSN5dpRKXRBKy6uwIDAQAB";

        // The key literal contains embedded newlines and is passed to decodeBase64 unchanged,
        // while the re-encoded output logged below comes back on one line.
        byte[] des_encodedPublicKey = RsaUtils.decodeBase64(strOriPublicKey);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(des_encodedPublicKey);
        RSAPublicKey des_rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
        log.info(des_rsaPublicKey.getModulus().toString(16).toUpperCase());
        log.info("----------"+RsaUtils.encodeBase64(des_rsaPublicKey.getEncoded()));

        String strOriPrivateKey = "PRIVATE_KEY_PLACEHOLDER";
        // If the decoded bytes are not a valid PKCS#8 structure, generatePrivate throws
        // InvalidKeySpecException and the method ends after the public-key lines have already been
        // logged.
        byte[] des_encodedPrivateKey = RsaUtils.decodeBase64(strOriPrivateKey);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(des_encodedPrivateKey);
        RSAPrivateKey des_rsaPrivateKey = (RSAPrivateKey) keyFactory.generatePrivate(pkcs8KeySpec);
        log.info(des_rsaPrivateKey.getPrivateExponent().toString(16).toUpperCase());
        log.info("----------"+RsaUtils.encodeBase64(des_rsaPrivateKey.getEncoded()));
    }

    /**
     * When all three parts are null or empty, the transformation becomes "RSA/ECB/PKCS1Padding". A
     * supplied part replaces only itself; for example, mod "NONE" gives "RSA/NONE/PKCS1Padding".
     * The whole buf goes through a single doFinal call, so it must fit within one RSA block.
     */
    public static byte[] decryptWithPrivateKey(String algo, String mod, String type, RSAPrivateKey prkey, byte buf[]) throws Exception {
        if (algo == null || algo.equals("")) algo = "RSA";
        if (mod == null || mod.equals("")) mod = "ECB"; // ECB is default mode
        if (type == null || type.equals("")) type = "PKCS1Padding"; // PKCS1Padding is default padding
        String transformation = algo + "/" + mod + "/" + type;
        Cipher dcipher = Cipher.getInstance(transformation);
        dcipher.init(Cipher.DECRYPT_MODE, prkey);
        return dcipher.doFinal(buf);
    }
    /**
     * Does the same as decryptWithPrivateKey but in ENCRYPT_MODE. Its output is reversed by
     * decryptWithPublicKey using the matching public key.
     */
    public static byte[] encryptWithPrivateKey(String algo, String mod, String type, RSAPrivateKey prkey, byte buf[]) throws Exception {
        if (algo == null || algo.equals("")) algo = "RSA";
        if (mod == null || mod.equals("")) mod = "ECB"; // ECB is default mode
        if (type == null || type.equals("")) type = "PKCS1Padding"; // PKCS1Padding is default padding
        String transformation = algo + "/" + mod + "/" + type;
        Cipher dcipher = Cipher.getInstance(transformation);
        dcipher.init(Cipher.ENCRYPT_MODE, prkey);
        return dcipher.doFinal(buf);
    }

    /**
     * Although the parameter is named prkey, it takes the public key here. It reverses the output
     * of encryptWithPrivateKey.
     */
    public static byte[] decryptWithPublicKey(String algo, String mod, String type, RSAPublicKey prkey, byte buf[]) throws Exception {
        if (algo == null || algo.equals("")) algo = "RSA";
        if (mod == null || mod.equals("")) mod = "ECB"; // ECB is default mode
        if (type == null || type.equals("")) type = "PKCS1Padding"; // PKCS1Padding is default padding
        String transformation = algo + "/" + mod + "/" + type;
        Cipher dcipher = Cipher.getInstance(transformation);
        dcipher.init(Cipher.DECRYPT_MODE, prkey);
        return dcipher.doFinal(buf);
    }
    /**
     * Uses the same defaults as the other cipher methods. With PKCS1Padding, a 1024-bit key
     * accepts at most 117 input bytes (128 minus 11), and a larger buf makes doFinal throw.
     */
    public static byte[] encryptWithPublicKey(String algo, String mod, String type, RSAPublicKey prkey, byte buf[]) throws Exception {
        if (algo == null || algo.equals("")) algo = "RSA";
        if (mod == null || mod.equals("")) mod = "ECB"; // ECB is default mode
        if (type == null || type.equals("")) type = "PKCS1Padding"; // PKCS1Padding is default padding
        String transformation = algo + "/" + mod + "/" + type;
        Cipher dcipher = Cipher.getInstance(transformation);
        dcipher.init(Cipher.ENCRYPT_MODE, prkey);
        return dcipher.doFinal(buf);
    }

    // sign
    public static String sign(byte[] data, RSAPrivateKey privateKey) throws Exception {
        // signAlgorithm is read at call time, so a reassignment takes effect on the next call.
        Signature signature = Signature.getInstance(signAlgorithm);
        signature.initSign(privateKey);
        signature.update(data);
        return RsaUtils.encodeBase64(signature.sign());
    }

}
