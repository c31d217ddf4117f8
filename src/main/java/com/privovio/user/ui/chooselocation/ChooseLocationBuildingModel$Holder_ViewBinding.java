/*
 * Fills the building row holder's three view fields from source and clears them on unbind. A
 * missing id or wrong view class throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.privovio.user.ui.chooselocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class ChooseLocationBuildingModel$Holder_ViewBinding implements Unbinder {
    private ChooseLocationBuildingModel.Holder target;

    public ChooseLocationBuildingModel$Holder_ViewBinding(ChooseLocationBuildingModel.Holder holder, View source) {
        this.target = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        holder.ivArrow = Utils.findRequiredViewAsType(source, ViewIds.ivArrow, "field 'ivArrow'", ImageView.class);
        // topDivider is looked up as a plain View, so no type check applies, but the id must still
        // exist in source.
        holder.topDivider = Utils.findRequiredView(source, ViewIds.topDivider, "field 'topDivider'");
    }

    @Override
    public void unbind() {
        ChooseLocationBuildingModel.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;
        holder.tvName = null;
        holder.ivArrow = null;
        holder.topDivider = null;
    }
}
