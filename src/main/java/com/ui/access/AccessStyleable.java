package com.ui.access;

/** Attribute sets of the access widgets (MarkSwitch, WireView) and their indices; each is the R.styleable entry of the same name. */
public final class AccessStyleable {
    public static final int[] MarkSwitch = R.styleable.MarkSwitch;
    public static final int MarkSwitch_checked = R.styleable.MarkSwitch_checked;
    public static final int MarkSwitch_icon = R.styleable.MarkSwitch_icon;
    public static final int MarkSwitch_mark = R.styleable.MarkSwitch_mark;
    public static final int MarkSwitch_title = R.styleable.MarkSwitch_title;
    public static final int[] WireView = R.styleable.WireView;
    public static final int WireView_has_margin_vertical = R.styleable.WireView_has_margin_vertical;
}
