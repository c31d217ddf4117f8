/*
 * Epoxy model for a floor heading row that spans the full grid width.
 */
package com.ui.location.ui;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.ViewIds;
import app.util.BaseEpoxyHolder;

public abstract class FloorTitleModel extends EpoxyModelWithHolder<FloorTitleModel.Holder> {
    String floorName;

    
    @Override
    public void bind(FloorTitleModel.Holder holder) {
        super.bind(holder);
        // A null or empty name leaves the recycled TextView showing its previous text.
        if (!TextUtils.isEmpty(floorName)) {
            holder.tvFloor.setText(floorName);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, for example 3 of 3 columns, so the heading fills a whole row.
        return totalSpanCount;
    }

    class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvFloor)
        TextView tvFloor;
    }
}
