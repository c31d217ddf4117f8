package com.privovio.user;

/**
 * Drawable resource ids; each is the R.drawable id of the same name.
 */
public final class Drawables {
    public static final int uum_all_checked = R.drawable.uum_all_checked;
    public static final int uum_all_unchecked = R.drawable.uum_all_unchecked;
    public static final int uum_arrow = R.drawable.uum_arrow;
    public static final int uum_arrow_expand = R.drawable.uum_arrow_expand;
    public static final int uum_check_bg = R.drawable.uum_check_bg;

    private Drawables() {
    }
}
