/*
 * Integer resource ids kept as public constants. expire_day is assigned in a static block rather
 * than inline, so unlike the others it is not a compile-time constant: it is not inlined into code
 * that reads it and cannot serve as a switch case label.
 */
package com.privovio.basebusiness;

public final class BuildResourceIds {

    public static final int daily = 2131689472;
    public static final int endByCount = 2131689473;
    public static final int expire_day;
    public static final int mtrl_badge_content_description = 2131689475;
    public static final int recurrence_end_count = 2131689476;
    public static final int recurrence_interval_daily = 2131689477;
    public static final int recurrence_interval_monthly = 2131689478;
    public static final int recurrence_interval_weekly = 2131689479;
    public static final int recurrence_interval_yearly = 2131689480;
    public static final int weekly = 2131689481;

    static {
        expire_day = 2131689474;
    }
}
