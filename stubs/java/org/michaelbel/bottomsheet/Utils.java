package org.michaelbel.bottomsheet;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the helpers of Michael Bel's BottomSheet library (org.michaelbel:bottomsheet, not
 * served by any registry here): only the members this app calls.
 */
public final class Utils {
    private Utils() {
    }

    /** Whether the screen is at least "large" (a tablet). */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
