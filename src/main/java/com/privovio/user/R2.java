package com.privovio.user;

/**
 * ButterKnife's R2 of part user: the same ids as R, as constants for annotations.
 */
public final class R2 {
    public static final class id {
        public static final int btSave = R.id.btSave;
        public static final int llRoot = R.id.llRoot;
        public static final int rvList = R.id.rvList;
        public static final int statusView = R.id.statusView;
        public static final int toolbar = R.id.toolbar;

        private id() {
        }
    }

    private R2() {
    }
}
