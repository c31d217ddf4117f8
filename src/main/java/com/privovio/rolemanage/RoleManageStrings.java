/*
 * Gives each string of the role screens a constant equal to the R.string id of the same name, in
 * alphabetical order.
 */
package com.privovio.rolemanage;

/**
 * String resource ids of the role screens (fields = R.string.<name>).
 */
public final class RoleManageStrings {
    public static final int rm_add_role_member_fail = R.string.rm_add_role_member_fail;
    public static final int rm_added = R.string.rm_added;
    public static final int rm_change_team_leader_hint = R.string.rm_change_team_leader_hint;
    public static final int rm_choose_area_hint = R.string.rm_choose_area_hint;
    public static final int rm_choose_area_title = R.string.rm_choose_area_title;
    public static final int rm_choose_area_title_format = R.string.rm_choose_area_title_format;
    public static final int rm_choose_door_hint = R.string.rm_choose_door_hint;
    public static final int rm_choose_door_title = R.string.rm_choose_door_title;
    public static final int rm_choose_door_title_format = R.string.rm_choose_door_title_format;
    /**
     * The uum_ entries are read from this module's R.string like the rm_ ones.
     */
    public static final int uum_cancel = R.string.uum_cancel;
    public static final int uum_ok = R.string.uum_ok;

    /**
     * The constructor is private, so the class cannot be created from outside.
     */
    private RoleManageStrings() {
    }
}
