/*
 * Epoxy row model for a floor node. bind shows the node's name and an expand arrow and sends row
 * clicks to clickListener; the row has no checkbox or count.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privovio.data.models.building.BuildingNode;
import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.ViewIds;

import app.util.BaseEpoxyHolder;

public abstract class AreaFloorModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AreaFloorModel.Holder> {

    /**
     * Must be set before bind, which dereferences it unchecked.
     */
    BuildingNode node;

    View.OnClickListener clickListener;

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;

        @BindView(ViewIds.ivArrow)
        ImageView ivArrow;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(node.getName());
        // Expanded nodes show the "on" arrow, and leaves hide the arrow whatever their expansion
        // state.
        holder.ivArrow.setImageResource(node.isExpanded() ? RoleManageDrawableRes.rm_ic_space_expand_more_on : RoleManageDrawableRes.rm_ic_space_expand_more);
        holder.ivArrow.setVisibility(node.isLeaf() ? View.GONE : View.VISIBLE);
        holder.getView().setOnClickListener(clickListener);
    }
}
