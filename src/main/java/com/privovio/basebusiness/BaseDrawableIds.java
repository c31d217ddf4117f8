package com.privovio.basebusiness;

/**
 * Drawable resource ids; each is the R.drawable id of the same name.
 */
public final class BaseDrawableIds {
    public static final int ic_announcement_alert = R.drawable.ic_announcement_alert;
    public static final int ic_announcement_information = R.drawable.ic_announcement_information;
    public static final int ic_announcement_update = R.drawable.ic_announcement_update;

    private BaseDrawableIds() {
    }
}
