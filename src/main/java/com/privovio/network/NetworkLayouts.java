/*
 * Holds the network package's layout resource ids as named int constants, copied from the
 * generated R class. Screens and list code read them instead of R.layout, as
 * SearchSelectUserFragment does in getLayoutId.
 */
package com.privovio.network;

/**
 * Layout resource ids of the network screens, dialogs and list items; each is the R.layout id of the same name.
 */
public final class NetworkLayouts {
    /**
     * Fields run in alphabetical order of resource name; item_iot_device is the only one without
     * the network_ prefix, so it sorts first.
     */
    public static final int item_iot_device = R.layout.item_iot_device;
    public static final int network_activity_dashboard_vpn = R.layout.network_activity_dashboard_vpn;
    public static final int network_activity_dashboard_wifi = R.layout.network_activity_dashboard_wifi;
    public static final int network_activity_iot_device = R.layout.network_activity_iot_device;
    public static final int network_activity_iot_wifi = R.layout.network_activity_iot_wifi;
    public static final int network_activity_log = R.layout.network_activity_log;
    public static final int network_choose_block_bottom_fragment = R.layout.network_choose_block_bottom_fragment;
    public static final int network_choose_check_bottom_fragment = R.layout.network_choose_check_bottom_fragment;
    public static final int network_dashboard_wifi_metrics = R.layout.network_dashboard_wifi_metrics;
    public static final int network_dashboard_wifi_pie = R.layout.network_dashboard_wifi_pie;
    public static final int network_dashboard_wifi_top = R.layout.network_dashboard_wifi_top;
    public static final int network_fragment_iot_devices = R.layout.network_fragment_iot_devices;
    public static final int network_fragment_iot_info = R.layout.network_fragment_iot_info;
    public static final int network_fragment_iot_ppsk_device = R.layout.network_fragment_iot_ppsk_device;
    public static final int network_fragment_iot_ppsk_main = R.layout.network_fragment_iot_ppsk_main;
    public static final int network_fragment_iot_register_device = R.layout.network_fragment_iot_register_device;
    /**
     * SearchSelectUserFragment inflates this layout, so renaming or removing it breaks that
     * fragment as well. The spelling selete must stay as the resource has it.
     */
    public static final int network_fragment_search_user_selete = R.layout.network_fragment_search_user_selete;
    public static final int network_fragment_select_user = R.layout.network_fragment_select_user;
    public static final int network_vpn_choose_item = R.layout.network_vpn_choose_item;
    public static final int network_vpn_deploy_model = R.layout.network_vpn_deploy_model;
    public static final int network_vpn_user_item = R.layout.network_vpn_user_item;
    /**
     * network_vpn_user_selete_item and network_wifi_user_selete_item are separate layouts;
     * changing one leaves the other as it is.
     */
    public static final int network_vpn_user_selete_item = R.layout.network_vpn_user_selete_item;
    public static final int network_wifi_user_selete_item = R.layout.network_wifi_user_selete_item;
}
