/*
 * Republishes forty-six layout ids of part user as static fields, each taken from R.layout when
 * the class initialises. The names mark what each layout is for: user_activity_ for screens,
 * user_fragment_ for fragments, and item, header, row, divider, dialog and bottom-sheet names for
 * parts inside them. The private constructor leaves the class with no instances, and field order
 * has no effect because each id is read by name.
 */
package com.privovio.user;

/**
 * Layout resource ids of part user; each is the R.layout id of the same name.
 */
public final class LayoutIds {
    /**
     * Twelve user_activity_ screen layouts in alphabetical order. Further activity layouts follow
     * after the main list.
     */
    public static final int user_activity_add = R.layout.user_activity_add;
    public static final int user_activity_choose_location = R.layout.user_activity_choose_location;
    public static final int user_activity_department_info = R.layout.user_activity_department_info;
    public static final int user_activity_detail = R.layout.user_activity_detail;
    public static final int user_activity_invite = R.layout.user_activity_invite;
    public static final int user_activity_list = R.layout.user_activity_list;
    public static final int user_activity_list_search = R.layout.user_activity_list_search;
    public static final int user_activity_profile_edit = R.layout.user_activity_profile_edit;
    public static final int user_activity_select_report_to = R.layout.user_activity_select_report_to;
    public static final int user_activity_staff_group = R.layout.user_activity_staff_group;
    public static final int user_activity_tag_edit = R.layout.user_activity_tag_edit;
    public static final int user_activity_what_i_do = R.layout.user_activity_what_i_do;
    /**
     * From here the list holds list items, popups, fragments, dialogs and headers, still in
     * alphabetical order up to user_tree_divider.
     */
    public static final int user_add_edit_item = R.layout.user_add_edit_item;
    public static final int user_choose_location_building_item = R.layout.user_choose_location_building_item;
    public static final int user_choose_location_floor_item = R.layout.user_choose_location_floor_item;
    public static final int user_department_list_item = R.layout.user_department_list_item;
    public static final int user_edit_groups_op_pop = R.layout.user_edit_groups_op_pop;
    /**
     * Six user_fragment_ layouts, including the MFA reset dialog fragment and three select-user or
     * search-user fragments.
     */
    public static final int user_fragment_main = R.layout.user_fragment_main;
    public static final int user_fragment_reset_mfa_dialog = R.layout.user_fragment_reset_mfa_dialog;
    public static final int user_fragment_select_user = R.layout.user_fragment_select_user;
    public static final int user_fragment_select_user_main = R.layout.user_fragment_select_user_main;
    public static final int user_fragment_ul_search_user = R.layout.user_fragment_ul_search_user;
    public static final int user_fragment_user_info = R.layout.user_fragment_user_info;
    public static final int user_group_department_node_item = R.layout.user_group_department_node_item;
    public static final int user_invite_input_item = R.layout.user_invite_input_item;
    public static final int user_list_item = R.layout.user_list_item;
    public static final int user_main_department_item = R.layout.user_main_department_item;
    public static final int user_main_group_empty = R.layout.user_main_group_empty;
    public static final int user_main_item = R.layout.user_main_item;
    public static final int user_main_status_list = R.layout.user_main_status_list;
    public static final int user_profile_edit_header = R.layout.user_profile_edit_header;
    public static final int user_profile_location_item = R.layout.user_profile_location_item;
    public static final int user_search_staff_item = R.layout.user_search_staff_item;
    public static final int user_set_psw_dialog = R.layout.user_set_psw_dialog;
    public static final int user_staff_group_header = R.layout.user_staff_group_header;
    public static final int user_staff_group_item = R.layout.user_staff_group_item;
    /**
     * Two bottom fragments named for user state, one fixed and one variable.
     */
    public static final int user_state_bottom_fragment = R.layout.user_state_bottom_fragment;
    public static final int user_state_variable_bottom_fragment = R.layout.user_state_variable_bottom_fragment;
    public static final int user_tree_divider = R.layout.user_tree_divider;
    /**
     * The entries from here on do not follow the alphabetical order above. A new id can go
     * anywhere, because every use reads it by field name.
     */
    public static final int user_activity_staff_list = R.layout.user_activity_staff_list;
    public static final int user_fragment_staff_list = R.layout.user_fragment_staff_list;
    public static final int user_activity_search = R.layout.user_activity_search;
    public static final int user_activity_unconfig = R.layout.user_activity_unconfig;
    public static final int user_department_info_row = R.layout.user_department_info_row;
    public static final int user_department_title_item = R.layout.user_department_title_item;
    public static final int user_selectable_user_item = R.layout.user_selectable_user_item;

    private LayoutIds() {
    }
}
