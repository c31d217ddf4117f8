package com.privovio.user;

/**
 * Colour resource ids; each is the R.color id of the same name.
 */
public final class ColorIds {
    public static final int text_black = R.color.text_black;
    public static final int uum_text_gray = R.color.uum_text_gray;
    public static final int white = R.color.white;

    private ColorIds() {
    }
}
