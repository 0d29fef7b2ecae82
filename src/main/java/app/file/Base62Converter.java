/*
 * Converts non-negative big integers to and from base 62, and converts hex strings to and from
 * base 62 and binary through BigInteger. Base-62 digits run 0-9, then a-z, then A-Z, so each
 * character's index in ALPHABET is its digit value.
 */
package app.file;

import java.math.BigInteger;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

public class Base62Converter {

	private static final Log LOG = LogFactory.get();

	private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final BigInteger RADIX = new BigInteger("62");

	public static void runSamples(String[] args) {

		LOG.info(encodeBase62(new BigInteger("2903815220658467749208279226868199105005240081160636659568807572026105622507")));
		LOG.info(encodeBase62(new BigInteger("11111111111222222222")));
		LOG.info("" + decodeBase62("1wnXyKvVrSrDOyuy20ThGljtOqBKf8PynZbZXjWHLgD"));
		LOG.info("" + decodeBase62("deN0q1qpcFU"));
		LOG.info(hexToBase62("9a3298afbc4bdd8e"));
		LOG.info(base62ToHex("deN0q1qpcFU"));
		LOG.info(base62ToHex("deN0q1qpcFU"));
		LOG.info(hexToBinary("546456456457658"));
		LOG.info(binaryToHex("10101010101000100101010100101010"));

	}

	public static String encodeBase62(final BigInteger b) {
		BigInteger number = b;
		final StringBuilder buffer = new StringBuilder();

		// Loops while the number is above 61 and emits the least significant digit first. For
		// example, 62 gives '0', leaves 1, which gives '1', and the reversed buffer is "10". Zero
		// skips the loop and yields "0".
		while (number.compareTo(RADIX.subtract(new BigInteger("1"))) == 1) {
			buffer.append(ALPHABET.charAt(number.mod(RADIX).intValue()));
			number = number.divide(RADIX);
		}

		buffer.append(ALPHABET.charAt(number.intValue()));

		return buffer.reverse().toString();
	}

	public static String hexToBinary(final String s) {
		BigInteger i = new BigInteger(s, 16);
		return i.toString(2);
	}

	public static String hexToBase62(final String s) {
		return encodeBase62(new BigInteger(s, 16));
	}

	public static String binaryToHex(final String s) {
		BigInteger i = new BigInteger(s, 2);
		return i.toString(16);
	}

	public static BigInteger decodeBase62(final String s) {
		String s2 = s.replace("^0*", "");
		BigInteger result = new BigInteger("0");
		for (int i = 0; i < s2.length(); ++i) {
			int charValue = ALPHABET.indexOf(s2.charAt(i));
			// Each character adds its digit times 62 raised to its distance from the right end, so
			// "10" gives 1*62 + 0 = 62. A character not in ALPHABET has index -1, so it adds a
			// negative term.
			result = result.add(new BigInteger("" + charValue).multiply(RADIX.pow(s2.length() - i - 1)));
		}
		return result;
	}

	public static String base62ToHex(final String s) {
		BigInteger decode = decodeBase62(s);
		return decode.toString(16);
	}

}
