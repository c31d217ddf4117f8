/*
 * Gives each layout of the role screens a constant equal to the R.layout id of the same name, so
 * other classes in this package can refer to layouts through these fields. Entries are kept in
 * alphabetical order.
 */
package com.privovio.rolemanage;

/**
 * Layout resource ids of the role screens (fields = R.layout.<name>).
 */
public final class RoleManageResources {
    /**
     * The activity_ and fragment_ entries name layouts by the screen kind in their name.
     */
    public static final int activity_choose_area = R.layout.activity_choose_area;
    public static final int activity_choose_team_leader = R.layout.activity_choose_team_leader;
    public static final int activity_door_access_manager_detail = R.layout.activity_door_access_manager_detail;
    public static final int activity_role = R.layout.activity_role;
    public static final int activity_role_add = R.layout.activity_role_add;
    public static final int activity_role_group_list = R.layout.activity_role_group_list;
    public static final int activity_search_role = R.layout.activity_search_role;
    public static final int fragment_role_group_list = R.layout.fragment_role_group_list;
    public static final int fragment_search_role = R.layout.fragment_search_role;
    /**
     * The rest carry the module's rg_ and rm_ prefixes and follow the same one-to-one rule.
     */
    public static final int rg_role_member = R.layout.rg_role_member;
    public static final int rg_space_item = R.layout.rg_space_item;
    public static final int rm_area_building_item = R.layout.rm_area_building_item;
    public static final int rm_area_door_item = R.layout.rm_area_door_item;
    public static final int rm_area_floor_item = R.layout.rm_area_floor_item;
    public static final int rm_area_item = R.layout.rm_area_item;
    public static final int rm_dialog_fragment_search_role = R.layout.rm_dialog_fragment_search_role;
    public static final int rm_location_manager_item = R.layout.rm_location_manager_item;
    public static final int rm_multiple_role_item = R.layout.rm_multiple_role_item;
    public static final int rm_role_desc_item = R.layout.rm_role_desc_item;
    public static final int rm_team_item = R.layout.rm_team_item;
    public static final int rm_user_item = R.layout.rm_user_item;

    /**
     * The constructor is private, so the class cannot be created from outside.
     */
    private RoleManageResources() {
    }
}
