package com.privovio.basebusiness;

/**
 * Colour resource ids; each is the R.color id of the same name.
 */
public final class BaseColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int white = R.color.white;

    private BaseColorIds() {
    }
}
