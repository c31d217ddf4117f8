package com.ui.location;

/**
 * String-array resource ids of the location screens; each is the R.array id of the same name.
 */
public final class ArrayIds {
    public static final int door_types_param = R.array.door_types_param;
}
