package com.ui.systemlog;

/** color resource ids the systemlog code names; each is the R.color id of the same name. */
public final class ColorRes {
    public static final int light_grey_blue = R.color.light_grey_blue;
    public static final int systemlog_item_capture_success = R.color.systemlog_item_capture_success;
    public static final int systemlog_item_fail = R.color.systemlog_item_fail;
    public static final int systemlog_item_success = R.color.systemlog_item_success;
    public static final int uum_door_logs = R.color.uum_door_logs;
    public static final int uum_door_logs_unrecognized = R.color.uum_door_logs_unrecognized;
    public static final int white = R.color.white;
}
