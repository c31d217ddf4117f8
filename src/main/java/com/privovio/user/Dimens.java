package com.privovio.user;

/**
 * Dimension resource ids; each is the R.dimen id of the same name.
 */
public final class Dimens {
    public static final int department_tree_padding = R.dimen.department_tree_padding;

    private Dimens() {
    }
}
