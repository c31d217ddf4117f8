/*
 * Fixed divider rows for Epoxy lists. Every constructor resolves to a DividerStyle, and that
 * style's layout resource is all the model carries into SimpleEpoxyModel. The no-argument form
 * gives NO_MARGIN, and the single boolean form picks START_AND_END_MARGIN when true and NO_MARGIN
 * when false.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.privovio.basebusiness.LayoutIds;

public class DividerModel extends SimpleEpoxyModel {
    public DividerModel() {
        this(DividerStyle.NO_MARGIN);
    }

    public DividerModel(boolean hasMargin) {
        this(hasMargin ? DividerStyle.START_AND_END_MARGIN : DividerStyle.NO_MARGIN);
    }

    // Both flags are ignored; this always uses GRAY_MARGIN_16.
    public DividerModel(boolean startMargin, boolean endMargin) {
        this(DividerStyle.GRAY_MARGIN_16);
    }

    public DividerModel(DividerStyle style) {
        super(style.layoutRes);
    }

    public enum DividerStyle {
        NO_MARGIN(LayoutIds.uum_divider_no_margin_item),
        START_AND_END_MARGIN(LayoutIds.uum_divider_margin_item),
        START_MARGIN(LayoutIds.uum_divider_start_margin_item),
        GRAY_MARGIN_16(LayoutIds.uum_divider_16_gray_item);

        /**
         * Layout resource handed to the SimpleEpoxyModel constructor, fixed per style.
         */
        private final int layoutRes;

        private DividerStyle(int layoutRes) {
            this.layoutRes = layoutRes;
        }
    }
}
