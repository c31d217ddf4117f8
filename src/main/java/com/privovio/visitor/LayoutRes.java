/*
 * Holds only constants, each equal to the generated layout id of the same name. Inflating
 * LayoutRes.x is the same as inflating R.layout.x, and renaming or deleting a layout file breaks
 * the build on its line here, so both must be changed together.
 */
package com.privovio.visitor;

/**
 * Layout resource ids of the visitor screens, dialogs and list items; each is the R.layout id of the same name.
 */
public final class LayoutRes {
    /**
     * The four activity layouts come first, then the row and dialog layouts that those screens
     * inflate.
     */
    public static final int visitor_activity_add = R.layout.visitor_activity_add;
    public static final int visitor_activity_detail = R.layout.visitor_activity_detail;
    public static final int visitor_activity_edit = R.layout.visitor_activity_edit;
    public static final int visitor_activity_list = R.layout.visitor_activity_list;
    public static final int visitor_add_more_item = R.layout.visitor_add_more_item;
    /**
     * Row layouts of the visitor detail screen, one for each kind of entry it lists.
     */
    public static final int visitor_detail_credential_item = R.layout.visitor_detail_credential_item;
    public static final int visitor_detail_door_item = R.layout.visitor_detail_door_item;
    public static final int visitor_detail_reason_item = R.layout.visitor_detail_reason_item;
    public static final int visitor_detail_user_item = R.layout.visitor_detail_user_item;
    /**
     * The only dialog layout here.
     */
    public static final int visitor_fragment_reason_dialog = R.layout.visitor_fragment_reason_dialog;
    public static final int visitor_item = R.layout.visitor_item;
    public static final int visitor_list_item = R.layout.visitor_list_item;
    public static final int visitor_schedule_item = R.layout.visitor_schedule_item;
    public static final int visitor_select_timezone_model = R.layout.visitor_select_timezone_model;
    public static final int visitor_time_period_item = R.layout.visitor_time_period_item;
}
