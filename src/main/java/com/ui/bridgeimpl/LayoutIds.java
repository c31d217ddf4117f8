package com.ui.bridgeimpl;

/** layout resource ids the part's code names (R.layout.*). */
public final class LayoutIds {
    public static final int activity_floor_list = R.layout.activity_floor_list;

    private LayoutIds() {
    }
}
