/*
 * Computes SHA-256 digests and renders them as uppercase hex. digest returns null for null or
 * empty input or an unknown algorithm, and bytesToHex turns null into "", so the hex helpers
 * return "" in those cases rather than throwing.
 */
package com.privovio.basebusiness.helpers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = bytes.length;
        if (length <= 0) {
            return "";
        }
        char[] out = new char[length << 1];
        for (int i = 0, j = 0; i < length; i++) {
            // Masking with 0xF0 works on the int-promoted byte, so a negative byte gives 0 to 15
            // after the shift, e.g. byte -1 (0xFF) gives 'F' then 'F', and 0x3C gives '3' then
            // 'C'.
            out[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >> 4];
            out[j++] = HEX_DIGITS[0x0F & bytes[i]];
        }
        return new String(out);
    }

    public static byte[] sha256(byte[] bytes) {
        return digest(bytes, "SHA-256");
    }

    public static String sha256Hex(String str) {
        if (android.text.TextUtils.isEmpty(str)) {
            return "";
        }
        // getBytes uses the platform default charset.
        return sha256HexBytes(str.getBytes());
    }

    public static String sha256HexBytes(byte[] bytes) {
        return bytesToHex(sha256(bytes));
    }

    private static byte[] digest(byte[] bytes, String algorithm) {
        byte[] hashBytes = null;
        if (bytes != null && bytes.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(bytes);
                hashBytes = md.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return hashBytes;
    }
}
