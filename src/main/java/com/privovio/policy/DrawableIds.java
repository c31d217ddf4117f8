package com.privovio.policy;

/**
 * Drawable resource ids used by the access policy screens; each is the R.drawable id of the same
 * name.
 */
public final class DrawableIds {
    public static final int ic_door_group_26dp = R.drawable.ic_door_group_26dp;
    public static final int ic_door_group_system_26dp = R.drawable.ic_door_group_system_26dp;
    public static final int ic_policy_default_schedule = R.drawable.ic_policy_default_schedule;
    public static final int ic_policy_holiday_group_default = R.drawable.ic_policy_holiday_group_default;
    public static final int ic_user_assignment_policy = R.drawable.ic_user_assignment_policy;
    public static final int uum_check_bg = R.drawable.uum_check_bg;
    public static final int uum_check_unable = R.drawable.uum_check_unable;
    public static final int uum_group = R.drawable.uum_group;
    public static final int uum_toolbar_add = R.drawable.uum_toolbar_add;
}
