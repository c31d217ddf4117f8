/*
 * Copies view ids from R.id into static final fields of a nested id class. References then read
 * R2.id.<name>, in the same form as R.id.<name>.
 */
package com.privovio.garmebex;

/**
 * View ids for ButterKnife annotations (fields = R.id.<name>).
 */
public final class R2 {
    public static final class id {
        public static final int etName = R.id.etName;
        public static final int inputLayout = R.id.inputLayout;
        public static final int ivIcon = R.id.ivIcon;
        public static final int llDelete = R.id.llDelete;
        public static final int rvList = R.id.rvList;
        public static final int statusView = R.id.statusView;
        public static final int swipeLayout = R.id.swipeLayout;
        public static final int tvCancel = R.id.tvCancel;
        public static final int tvName = R.id.tvName;
        public static final int tvSave = R.id.tvSave;
        public static final int tvTitle = R.id.tvTitle;

        private id() {
        }
    }

    /**
     * Both this constructor and the one in the nested id class are private, so neither class can
     * be instantiated.
     */
    private R2() {
    }
}
