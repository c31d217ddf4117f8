package com.privovio.rolemanage;

/**
 * Colour resource ids of the role screens (fields = R.color.<name>).
 */
public final class ColorIds {
    public static final int bright_blue = R.color.bright_blue;

    private ColorIds() {
    }
}
