package com.privovio.user;

/**
 * Array resource ids; each is the R.array id of the same name.
 */
public final class ArrayIds {
    public static final int user_update_avatar_items = R.array.user_update_avatar_items;

    private ArrayIds() {
    }
}
