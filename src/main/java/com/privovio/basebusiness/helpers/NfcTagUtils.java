package com.privovio.basebusiness.helpers;

/**
 * The id of an NFC tag as text. (Written by identification: its NfcPresenter reads cards with it.)
 */
public final class NfcTagUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private NfcTagUtils() {
    }

    /**
     * The tag id bytes as upper-case hex, two digits a byte; null or no bytes give "".
     */
    public static String encodeTagId(byte[] id) {
        if (id == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(id.length * 2);
        for (byte b : id) {
            out.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return out.toString();
    }
}
