package com.privovio.network;

/**
 * Style resource ids the network screens use; each is the R.style id of the same name.
 */
public final class StyleResourceIds {
    public static final int TranBottomSheet = R.style.TranBottomSheet;
}
