/*
 * Holds the network package's drawable resource ids as named int constants, copied from the
 * generated R class, for the network screens to read instead of R.drawable.
 */
package com.privovio.network;

/**
 * Drawable resource ids the network screens use; each is the R.drawable id of the same name.
 */
public final class NetworkDrawables {
    /**
     * Each right-hand side must name an existing drawable exactly as spelled, as in
     * host_device_unknow_bg, or this class stops compiling. The left-hand name only has to match
     * its callers.
     */
    public static final int host_device_offline_bg = R.drawable.host_device_offline_bg;
    public static final int host_device_online_bg = R.drawable.host_device_online_bg;
    public static final int host_device_unknow_bg = R.drawable.host_device_unknow_bg;
    public static final int ic_default_iot_device_100dp = R.drawable.ic_default_iot_device_100dp;
    public static final int ic_refresh = R.drawable.ic_refresh;
    public static final int ic_user_assignment_network_vpn = R.drawable.ic_user_assignment_network_vpn;
    public static final int ic_user_no_vpn = R.drawable.ic_user_no_vpn;
    public static final int network_iot_wifi_psw_loading_bg = R.drawable.network_iot_wifi_psw_loading_bg;
    public static final int systemlog_chart_fade_glay = R.drawable.systemlog_chart_fade_glay;
    public static final int systemlog_chart_fade_green = R.drawable.systemlog_chart_fade_green;
    public static final int systemlog_chart_fade_purple = R.drawable.systemlog_chart_fade_purple;
    public static final int uum_check_bg = R.drawable.uum_check_bg;
    public static final int uum_check_unable = R.drawable.uum_check_unable;
    public static final int uum_list_selector = R.drawable.uum_list_selector;
}
