package com.privovio.identification;

/**
 * Resource ids as constants for annotations (the ButterKnife-style R2); each is the R id of the same name.
 */
public final class R2 {
    public static final class layout {
        public static final int item_read_card_step = R.layout.item_read_card_step;
    }
}
