/*
 * An Epoxy list row with no data of its own, which always inflates the fixed divider layout.
 */
package com.privovio.garmebex.divider;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.privovio.garmebex.LayoutIds;

public class DividerModel extends SimpleEpoxyModel {

    public DividerModel() {
        super(LayoutIds.dg_divide_item);
    }

}
