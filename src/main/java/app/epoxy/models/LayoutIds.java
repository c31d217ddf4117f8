package app.epoxy.models;

import app.resources.R;

/**
 * Layout resource ids of the option rows; each is the R.layout id of the same name.
 */
public final class LayoutIds {
    public static final int da_options_entry = R.layout.da_options_entry;
    public static final int da_options_switch = R.layout.da_options_switch;

    private LayoutIds() {
    }
}
