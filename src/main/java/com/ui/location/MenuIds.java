package com.ui.location;

/**
 * Menu resource ids of the location screens; each is the R.menu id of the same name.
 */
public final class MenuIds {
    public static final int menu_choose_type = R.menu.menu_choose_type;
}
