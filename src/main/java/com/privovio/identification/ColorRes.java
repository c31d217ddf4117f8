package com.privovio.identification;

/**
 * Colour resource ids the identification screens use; each is the R.color id of the same name.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int charcoal_grey = R.color.charcoal_grey;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int identification_nfc_card_avatar = R.color.identification_nfc_card_avatar;
    public static final int periwinkle = R.color.periwinkle;
    public static final int red = R.color.red;
    public static final int white = R.color.white;
}
