package com.privovio.network.util;

import android.text.TextUtils;

/**
 * Adds or removes surrounding double quotes.
 */
public class QuoteUtils {

    /**
     * Wraps a string in double quotes unless it already starts and ends with one.
     *
     * @param target Target string.
     * @return Quoted string, or an empty string if the target is empty.
     */
    public static String quote(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }

        // Index of the last character; for "ab" this is 1.
        int targetLength = target.length() - 1;
        // Always true after the empty check, since a non-empty string has length at least 1.
        if (targetLength >= 0) {
            char firstChar = target.charAt(0);
            char lastChar = target.charAt(targetLength);

            // A string already wrapped, such as "\"x\"", is returned unchanged; a single quote
            // character counts as wrapped.
            if (!(firstChar == '"' && lastChar == '"')) {
                target = "\"" + target + "\"";
            }
        }
        return target;
    }

    /**
     * Removes surrounding double quotes from a string.
     *
     * @param target Target string.
     * @return String without surrounding quotes, or an empty string if the target is empty.
     */
    public static String unquote(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }

        // For "\"ab\"" this is 3, so substring(1, 3) yields "ab".
        int targetLength = target.length() - 1;

        char firstChar = target.charAt(0);
        char lastChar = target.charAt(targetLength);

        // The length check leaves a lone quote character as is rather than stripping it to an
        // empty string.
        if (targetLength > 0 && firstChar == '"' && lastChar == '"') {
            target = target.substring(1, targetLength);
        }
        return target;
    }
}
