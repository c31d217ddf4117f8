package app.shared.ui.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Text checks shared by the screens.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True when the text, as a whole, is an e-mail address (name@domain.tld); false for empty text.
     */
    public static boolean isEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
