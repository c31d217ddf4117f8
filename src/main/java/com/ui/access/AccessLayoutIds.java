/*
 * Exposes each layout id as a public int constant named after its resource, so Java code of the
 * access screens can pass AccessLayoutIds.x where it would use R.layout.x. DASetupActivity and
 * DASetupFragment use it this way in getLayoutId. Every value is read from R when the class loads,
 * and nothing else runs here.
 */
package com.ui.access;

/** Layout resource ids of the access screens and list items; each is the R.layout id of the same name. */
public final class AccessLayoutIds {
    /**
     * Constants follow the alphabetical order of the resource names, not any screen order. A new
     * one can go anywhere, but its name must match an R.layout entry or the class fails to
     * compile.
     */
    public static final int access_activity_activities = R.layout.access_activity_activities;
    public static final int access_activity_da_setup = R.layout.access_activity_da_setup;
    public static final int access_activity_dashboard = R.layout.access_activity_dashboard;
    public static final int access_activity_device_detail = R.layout.access_activity_device_detail;
    public static final int access_activity_uah_port_info = R.layout.access_activity_uah_port_info;
    public static final int access_capture_list = R.layout.access_capture_list;
    public static final int access_custom_title_layout = R.layout.access_custom_title_layout;
    public static final int access_dashboard_top_item = R.layout.access_dashboard_top_item;
    /**
     * The seven access_device_detail_ entries share a prefix, but each one is a separate layout
     * with its own id.
     */
    public static final int access_device_detail_action_item = R.layout.access_device_detail_action_item;
    public static final int access_device_detail_credential_item = R.layout.access_device_detail_credential_item;
    public static final int access_device_detail_header_item = R.layout.access_device_detail_header_item;
    public static final int access_device_detail_info_item = R.layout.access_device_detail_info_item;
    public static final int access_device_detail_port_item = R.layout.access_device_detail_port_item;
    public static final int access_device_detail_upgrade_version_item = R.layout.access_device_detail_upgrade_version_item;
    public static final int access_device_detail_wiring_item = R.layout.access_device_detail_wiring_item;
    public static final int access_device_floor_item = R.layout.access_device_floor_item;
    public static final int access_devices_device_item = R.layout.access_devices_device_item;
    /**
     * This is the layout DASetupFragment returns from getLayoutId; access_activity_da_setup,
     * above, is the one DASetupActivity returns.
     */
    public static final int access_fragment_da_setup = R.layout.access_fragment_da_setup;
    public static final int access_fragment_device_upgrade = R.layout.access_fragment_device_upgrade;
    public static final int access_un_configured_item = R.layout.access_un_configured_item;
    public static final int activity_remote_call = R.layout.activity_remote_call;
    public static final int activity_remote_view = R.layout.activity_remote_view;
    /**
     * activity_remote_view and activity_remote_view2 are two separate layouts with separate ids;
     * this class picks neither for a caller.
     */
    public static final int activity_remote_view2 = R.layout.activity_remote_view2;
    public static final int activity_uah_door_selection = R.layout.activity_uah_door_selection;
    public static final int activity_uah_location = R.layout.activity_uah_location;
    public static final int activity_uah_setup = R.layout.activity_uah_setup;
    public static final int activity_unconfigured = R.layout.activity_unconfigured;
    public static final int activity_wiring = R.layout.activity_wiring;
    public static final int da_unconfigured_floor_item = R.layout.da_unconfigured_floor_item;
    public static final int dialog_remote_call = R.layout.dialog_remote_call;
    public static final int layout_bt_type_switch = R.layout.layout_bt_type_switch;
    public static final int uah_info_item = R.layout.uah_info_item;
    public static final int uum_uah_door_item = R.layout.uum_uah_door_item;
    public static final int uum_uah_location_item = R.layout.uum_uah_location_item;
}
