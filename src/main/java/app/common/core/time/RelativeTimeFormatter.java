package app.common.core.time;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats a time as "N minutes ago" and the like when it lies within the last day, else with the
 * given format.
 */
public final class RelativeTimeFormatter {
    private RelativeTimeFormatter() {
    }

    public static String format(Context context, long timeMillis, DateFormat format) {
        long now = System.currentTimeMillis();
        if (timeMillis <= now && now - timeMillis < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(timeMillis, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return format.format(new Date(timeMillis));
    }
}
