/*
 * Gathers the layout ids of the location screens and their list rows into one class, so code can
 * refer to LayoutIds instead of R. Each field copies its R.layout value once, when the class is
 * initialised, so it holds the same id that R gives. The fields fall into groups by name prefix:
 * activity_, cl_, location_ and uum_, plus a few without a shared prefix.
 */
package com.ui.location;

/**
 * Layout resource ids of the location screens and list rows; each is the R.layout id of the same name.
 */
public final class LayoutIds {
    /**
     * Three activity layouts without a module prefix.
     */
    public static final int activity_category = R.layout.activity_category;
    public static final int activity_choose_type = R.layout.activity_choose_type;
    public static final int activity_place_picker = R.layout.activity_place_picker;
    /**
     * The cl_ group: three activity layouts, then six names ending in _item.
     */
    public static final int cl_activity_choose_floor = R.layout.cl_activity_choose_floor;
    public static final int cl_activity_search_door = R.layout.cl_activity_search_door;
    public static final int cl_activity_select_door = R.layout.cl_activity_select_door;
    public static final int cl_building_item = R.layout.cl_building_item;
    public static final int cl_choose_floor_floor_item = R.layout.cl_choose_floor_floor_item;
    public static final int cl_door_item = R.layout.cl_door_item;
    public static final int cl_search_door_item = R.layout.cl_search_door_item;
    public static final int cl_select_nav_item = R.layout.cl_select_nav_item;
    public static final int cl_selected_door_item = R.layout.cl_selected_door_item;
    /**
     * Door settings rows and fragments without a module prefix.
     */
    public static final int door_setting_notification_item = R.layout.door_setting_notification_item;
    public static final int fragment_door_devices = R.layout.fragment_door_devices;
    public static final int fragment_door_settings = R.layout.fragment_door_settings;
    public static final int layout_floor_title_item = R.layout.layout_floor_title_item;
    public static final int layout_no_door = R.layout.layout_no_door;
    public static final int location_door_settings_action_item = R.layout.location_door_settings_action_item;
    /**
     * The location_ group: door and site rows, floor and live-door fragments, and, below
     * place_picker_item, two activity layouts.
     */
    public static final int location_doors_building_item = R.layout.location_doors_building_item;
    public static final int location_fragment_add_floor = R.layout.location_fragment_add_floor;
    public static final int location_fragment_door_live = R.layout.location_fragment_door_live;
    public static final int location_site_admin_item = R.layout.location_site_admin_item;
    public static final int location_site_edit_item = R.layout.location_site_edit_item;
    public static final int location_site_floor_item = R.layout.location_site_floor_item;
    public static final int location_site_info_item = R.layout.location_site_info_item;
    public static final int location_site_item_type = R.layout.location_site_item_type;
    public static final int location_site_title_item = R.layout.location_site_title_item;
    public static final int place_picker_item = R.layout.place_picker_item;
    public static final int location_activity_site_edit = R.layout.location_activity_site_edit;
    public static final int location_activity_time_zone = R.layout.location_activity_time_zone;
    /**
     * A time-zone row, listed next to the time-zone activity layout above it.
     */
    public static final int time_zone_item = R.layout.time_zone_item;
    public static final int up_space_door_settings_double_button_item = R.layout.up_space_door_settings_double_button_item;
    /**
     * The uum_ group: door admin, device, live-type and setting rows, plus a main building layout.
     */
    public static final int uum_door_admin_item = R.layout.uum_door_admin_item;
    public static final int uum_door_device_item = R.layout.uum_door_device_item;
    public static final int uum_door_item = R.layout.uum_door_item;
    public static final int uum_door_live_type_item = R.layout.uum_door_live_type_item;
    public static final int uum_door_setting_info_item = R.layout.uum_door_setting_info_item;
    public static final int uum_door_setting_title_item = R.layout.uum_door_setting_title_item;
    public static final int uum_door_setting_type_item = R.layout.uum_door_setting_type_item;
    public static final int uum_main_building_layout = R.layout.uum_main_building_layout;
}
