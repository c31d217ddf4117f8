/*
 * Row model for one building in the location list. bind copies the node's name, shows an arrow
 * whose image follows the expanded flag, and installs the row click listener supplied by the
 * controller.
 */
package com.privovio.user.ui.chooselocation;

import android.view.View;
import com.privovio.user.ViewIds;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.user.DrawableIds;

/**
 * Row for one top-level building. building must be set before binding, since d6 dereferences it
 * without a check.
 */
public abstract class ChooseLocationBuildingModel extends EpoxyModelWithHolder<ChooseLocationBuildingModel.Holder> {

    View.OnClickListener clickListener;
    BuildingNode building;
    boolean showTopDivider;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(building.getName());
        // Expanded nodes use uum_arrow_expand. Leaf nodes hide the arrow entirely, whatever their
        // expanded flag.
        holder.ivArrow.setImageResource(building.isExpanded() ? DrawableIds.uum_arrow_expand : DrawableIds.uum_arrow);
        holder.ivArrow.setVisibility(building.isLeaf() ? View.GONE : View.VISIBLE);
        // The listener goes on the whole row. A null listener clears any listener left on a
        // recycled view.
        holder.getView().setOnClickListener(clickListener);
        // The controller sets this only for the first building in the list.
        holder.topDivider.setVisibility(showTopDivider ? View.VISIBLE : View.GONE);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.ivArrow)
        ImageView ivArrow;
        @BindView(ViewIds.topDivider)
        View topDivider;
    }
}
