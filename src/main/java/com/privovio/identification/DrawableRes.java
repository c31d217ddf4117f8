package com.privovio.identification;

/**
 * Drawable resource ids the identification screens use; each is the R.drawable id of the same name.
 */
public final class DrawableRes {
    public static final int ic_da_lite_40dp = R.drawable.ic_da_lite_40dp;
    public static final int ic_da_pro_40dp = R.drawable.ic_da_pro_40dp;
    public static final int identification_cards_empty = R.drawable.identification_cards_empty;
    public static final int identification_face_img_bg = R.drawable.identification_face_img_bg;
}
