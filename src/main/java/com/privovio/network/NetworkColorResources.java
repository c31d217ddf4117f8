/*
 * Holds the network package's colour resource ids as named int constants for other code to read
 * instead of R.color. The values come from the generated R class, so renumbered resources need no
 * edit here.
 */
package com.privovio.network;

/**
 * Colour resource ids the network screens use; each is the R.color id of the same name.
 */
public final class NetworkColorResources {
    /**
     * Fields run in alphabetical order of resource name; a new colour goes at its sorted place.
     */
    public static final int bright_blue = R.color.bright_blue;
    public static final int network_iot_status_approved = R.color.network_iot_status_approved;
    public static final int network_iot_status_denied = R.color.network_iot_status_denied;
    public static final int network_iot_status_disabled = R.color.network_iot_status_disabled;
    public static final int network_iot_status_pending = R.color.network_iot_status_pending;
    public static final int network_vpn_log_color = R.color.network_vpn_log_color;
    public static final int network_wifi_log_color = R.color.network_wifi_log_color;
    public static final int uum_dialog_input_bg_color = R.color.uum_dialog_input_bg_color;
    public static final int uum_dialog_input_text_color = R.color.uum_dialog_input_text_color;
    public static final int uum_dialog_positive_btn_color = R.color.uum_dialog_positive_btn_color;
}
