package com.ui.chooseuser;

/** The chooser's drawable ids by name (R.drawable of the generated R). */
public final class ChooseUserDrawables {
    public static final int uum_arrow = R.drawable.uum_arrow;
    public static final int uum_arrow_expand = R.drawable.uum_arrow_expand;
    public static final int uum_check_bg = R.drawable.uum_check_bg;
    public static final int uum_check_unable = R.drawable.uum_check_unable;

    private ChooseUserDrawables() {
    }
}
