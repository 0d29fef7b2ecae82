package app.file;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

/**
 * Converts a dotted decimal string into a hexadecimal string, two hex digits per part; returns null if the input is empty
 *
 */
public class DottedHexConverter {

   
    private static final Log LOGGER = LogFactory.get();

    /** convert dotted decimal parts to a hex string */
   
    public static String convertDottedToHex(String dotted) throws Exception {
        if (Hex2.isEmpty(dotted)) {
            return null;
        }
        String[] subdotted = dotted.split("\\.");
        StringBuffer tmp = new StringBuffer();

        for (String s : subdotted) {
            // Each part is parsed as decimal, e.g. "10.255" gives "a" and "ff" before padding.
            // Parts over 255 give three or more digits, and a non-number throws
            // NumberFormatException.
            tmp.append(Hex2.padLeft(Integer.toHexString(Integer.parseInt(s)), 2));
        }
        return tmp.toString();
    }
}
