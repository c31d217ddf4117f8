/*
 * Holds only constants, each equal to the generated drawable id of the same name. Writing
 * DrawableIds.x is therefore the same as writing R.drawable.x, and renaming or deleting a drawable
 * breaks the build on its line here.
 */
package com.privovio.visitor;

/**
 * Drawable resource ids of the visitor screens; each is the R.drawable id of the same name.
 */
public final class DrawableIds {
    public static final int ic_door_group_26dp = R.drawable.ic_door_group_26dp;
    public static final int ic_door_group_system_26dp = R.drawable.ic_door_group_system_26dp;
    public static final int ic_policy_default_schedule = R.drawable.ic_policy_default_schedule;
    public static final int uum_arrow = R.drawable.uum_arrow;
    public static final int visitor_detail_status_bg = R.drawable.visitor_detail_status_bg;
    /**
     * These three status backgrounds and visitor_detail_status_bg above are separate drawables.
     * Each must exist on its own.
     */
    public static final int visitor_detail_status_not_visited_bg = R.drawable.visitor_detail_status_not_visited_bg;
    public static final int visitor_detail_status_upcoming_bg = R.drawable.visitor_detail_status_upcoming_bg;
    public static final int visitor_detail_status_visiting_bg = R.drawable.visitor_detail_status_visiting_bg;
    public static final int visitor_ic_visitors_list_schedule = R.drawable.visitor_ic_visitors_list_schedule;
    public static final int visitor_list_empty = R.drawable.visitor_list_empty;
}
