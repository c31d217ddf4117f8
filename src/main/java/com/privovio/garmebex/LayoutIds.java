/*
 * Exposes each layout used by the door group screens as a constant, so code in this package reads
 * them from one class. Each field copies the matching R.layout value.
 */
package com.privovio.garmebex;

/**
 * Layout resource ids of the door group screens (fields = R.layout.<name>).
 */
public final class LayoutIds {
    public static final int activity_door_group_choose = R.layout.activity_door_group_choose;
    public static final int activity_door_group_list = R.layout.activity_door_group_list;
    public static final int dg_divide_item = R.layout.dg_divide_item;
    public static final int dg_door_group_add_item = R.layout.dg_door_group_add_item;
    public static final int dg_door_group_choose_item = R.layout.dg_door_group_choose_item;
    public static final int dg_door_group_item = R.layout.dg_door_group_item;
    public static final int dg_fragment_add_dialog = R.layout.dg_fragment_add_dialog;

    /**
     * The private constructor stops anyone from creating an instance of this holder of constants.
     */
    private LayoutIds() {
    }
}
