package app.resources.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks that a text is an e-mail address (the platform's EMAIL_ADDRESS pattern).
 */
public final class EmailValidation {

    private EmailValidation() {
    }

    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
