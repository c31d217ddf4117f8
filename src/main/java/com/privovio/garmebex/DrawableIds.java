package com.privovio.garmebex;

/**
 * Drawable resource ids of the door group screens (fields = R.drawable.<name>).
 */
public final class DrawableIds {
    public static final int ic_door_group_42dp = R.drawable.ic_door_group_42dp;
    public static final int ic_door_group_system_42dp = R.drawable.ic_door_group_system_42dp;

    private DrawableIds() {
    }
}
