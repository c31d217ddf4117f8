/*
 * Epoxy row model for a building node in the area picker. bind writes the node's name, an expand
 * arrow and a checked-count badge into the holder's views, and routes row clicks to clickListener.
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

public abstract class AreaBuildingModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AreaBuildingModel.Holder> {

    /**
     * Must be set before bind, which dereferences it without a null check.
     */
    BuildingNode node;

    View.OnClickListener clickListener;

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.ivArrow)
        ImageView ivArrow;
        @BindView(ViewIds.tvCheckedCount)
        TextView tvCheckedCount;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(node.getName());
        // Expanded nodes get the "on" arrow, and leaf nodes hide the arrow whatever their
        // expansion state.
        holder.ivArrow.setImageResource(node.isExpanded() ? RoleManageDrawableRes.rm_ic_space_expand_more_on : RoleManageDrawableRes.rm_ic_space_expand_more);
        holder.ivArrow.setVisibility(node.isLeaf() ? View.GONE : View.VISIBLE);
        holder.getView().setOnClickListener(clickListener);
        // The badge appears only for a non-zero count: a count of 3 shows "3", while 0 hides the
        // badge.
        if (node.getCheckedCount() != 0) {
            holder.tvCheckedCount.setVisibility(View.VISIBLE);
            holder.tvCheckedCount.setText(String.valueOf(node.getCheckedCount()));
        } else {
            holder.tvCheckedCount.setVisibility(View.GONE);
        }
    }
}
