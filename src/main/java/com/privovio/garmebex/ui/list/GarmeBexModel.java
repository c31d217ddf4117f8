/*
 * Describes one door group row: bind writes the name, a door count summary and a type icon into
 * the holder, attaches the row and delete listeners and sets whether the row can swipe. Its fields
 * are filled through the builder subclass before the model is added.
 */
package com.privovio.garmebex.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;
import com.privovio.garmebex.ViewIds;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.GarmeBexStringIds;
import com.privovio.garmebex.DrawableIds;
import com.privovio.library.epoxy.SwipeItemManager;

public abstract class GarmeBexModel extends EpoxyModelWithHolder<GarmeBexModel.Holder> {

    GarmeBex garmeBex;
    View.OnClickListener clickListener;
    View.OnClickListener deleteClickListener;
    boolean swipeEnabled;
    SwipeItemManager itemManager;


    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        // Assumes garmeBex is non-null; the controller always sets it.
        holder.tvName.setText(garmeBex.getName());
        holder.tvSummary.setText(holder.tvSummary.getContext().getString(
                GarmeBexStringIds.dg_list_item_summary, garmeBex.getDoorsCount()));
        holder.llDelete.setOnClickListener(deleteClickListener);
        holder.content.setOnClickListener(clickListener);
        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        // Type "location" gets the system icon and any other type gets the regular one; a null
        // type throws here, because equals is called on it.
        holder.ivIcon.setImageResource(garmeBex.getType().equals("location") ?
                DrawableIds.ic_door_group_system_42dp : DrawableIds.ic_door_group_42dp);
        // Registers the row view under this model's id with the swipe item manager; a null manager
        // skips this step.
        if (itemManager != null) {
            itemManager.bindLayout(holder.getView(), id());
        }
    }

    /**
     * Its fields are assigned by GarmeBexModel$Holder_ViewBinding from the row layout.
     */
    static
    class Holder extends BaseEpoxyHolder {

        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.tvSummary)
        TextView tvSummary;
        @BindView(ViewIds.llDelete)
        LinearLayout llDelete;
        @BindView(ViewIds.content)
        ConstraintLayout content;
        @BindView(ViewIds.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(ViewIds.ivIcon)
        ImageView ivIcon;

    }

}
