/*
 * SimpleDateFormat in the default locale whose time zone is set to UTC as soon as it is
 * constructed.
 */
package com.privovio.basebusiness.helpers;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class UtcDateFormat extends SimpleDateFormat {
    public UtcDateFormat(String pattern) {
        super(pattern);
        applyUtcTimeZone();
    }

    private void applyUtcTimeZone() {
        setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
