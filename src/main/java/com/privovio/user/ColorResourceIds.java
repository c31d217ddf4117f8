/*
 * Gathers eight colour ids of part user into one class that is read only through its static
 * fields. The private constructor leaves the class with no instances.
 */
package com.privovio.user;

/**
 * Colour resource ids; each is the R.color id of the same name.
 */
public final class ColorResourceIds {
    public static final int black_12 = R.color.black_12;
    public static final int bright_blue = R.color.bright_blue;
    public static final int dark = R.color.dark;
    public static final int red = R.color.red;
    public static final int silver = R.color.silver;
    public static final int user_admin_label_owner = R.color.user_admin_label_owner;
    public static final int user_admin_label_site_admin = R.color.user_admin_label_site_admin;
    public static final int white = R.color.white;

    private ColorResourceIds() {
    }
}
