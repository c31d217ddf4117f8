/*
 * Collects layout resource ids from this package's R class as constants of identical names, one
 * field per layout, so callers can inflate layouts by these names; the private constructor keeps
 * the class from being instantiated.
 */
package com.ui.armap;

/** layout resource ids the part's code names (R.layout.*). */
public final class LayoutIds {
    /**
     * Each value equals its R.layout field, so passing either to an inflater or setContentView
     * gives the same layout.
     */
    public static final int armap_activity_map = R.layout.armap_activity_map;
    public static final int armap_activity_measure = R.layout.armap_activity_measure;
    /**
     * Dialog, fragment and item layouts keep their kind in the name prefix, as in armap_dialog_
     * and armap_fragment_.
     */
    public static final int armap_dialog_element_show = R.layout.armap_dialog_element_show;
    public static final int armap_dialog_space_name_input = R.layout.armap_dialog_space_name_input;
    public static final int armap_fragment_map_add_device = R.layout.armap_fragment_map_add_device;
    public static final int armap_fragment_map_device_list = R.layout.armap_fragment_map_device_list;
    public static final int armap_item_element_show = R.layout.armap_item_element_show;
    public static final int armap_map_bottom_sheet_support_bind = R.layout.armap_map_bottom_sheet_support_bind;
    /**
     * The armap_map_operation_ layouts share one prefix and differ only in their suffix.
     */
    public static final int armap_map_operation_no_select_in_edit_mode = R.layout.armap_map_operation_no_select_in_edit_mode;
    public static final int armap_map_operation_no_select_no_in_edit_mode = R.layout.armap_map_operation_no_select_no_in_edit_mode;
    public static final int armap_map_operation_select_corner = R.layout.armap_map_operation_select_corner;
    public static final int armap_map_operation_select_room = R.layout.armap_map_operation_select_room;
    public static final int armap_map_operation_select_support_bind_item = R.layout.armap_map_operation_select_support_bind_item;
    public static final int armap_map_operation_select_wall = R.layout.armap_map_operation_select_wall;
    public static final int armap_sort_device_layout = R.layout.armap_sort_device_layout;
    public static final int armap_sort_name_item = R.layout.armap_sort_name_item;
    public static final int armap_space = R.layout.armap_space;
    public static final int armap_support_device_layout = R.layout.armap_support_device_layout;

    private LayoutIds() {
    }
}
