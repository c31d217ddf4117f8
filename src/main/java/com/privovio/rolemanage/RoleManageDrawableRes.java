/*
 * Gives each drawable of the role screens a constant equal to the R.drawable id of the same name;
 * the class holds nothing else.
 */
package com.privovio.rolemanage;

/**
 * Drawable resource ids of the role screens (fields = R.drawable.<name>).
 */
public final class RoleManageDrawableRes {
    public static final int ic_admin_role = R.drawable.ic_admin_role;
    public static final int ic_custom_role = R.drawable.ic_custom_role;
    public static final int rm_ic_space_expand_more = R.drawable.rm_ic_space_expand_more;
    public static final int rm_ic_space_expand_more_on = R.drawable.rm_ic_space_expand_more_on;
    public static final int rm_role_member_check_bg = R.drawable.rm_role_member_check_bg;
    public static final int rm_role_member_check_ubable = R.drawable.rm_role_member_check_ubable;
    public static final int uum_toolbar_close = R.drawable.uum_toolbar_close;

    /**
     * The constructor is private, so the class is only a holder of constants and cannot be created
     * from outside.
     */
    private RoleManageDrawableRes() {
    }
}
