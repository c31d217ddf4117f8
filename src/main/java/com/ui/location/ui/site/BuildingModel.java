/*
 * Epoxy row model for one building list entry; on each bind, its fields are copied into the
 * Holder's views.
 */
package com.ui.location.ui.site;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.location.ViewIds;
import com.privovio.library.ui.base.ModelClickListener;

public abstract class BuildingModel extends EpoxyModelWithHolder<BuildingModel.Holder> {

    public String name;
    public int userCount;
    public int hostDeviceCount;
    public Drawable countIcon;
    public boolean checked;
    public boolean selectable;
    public boolean hideCounts;
    ModelClickListener<BuildingModel> clickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // clickListener must be set before binding; it is re-pointed at this model on every bind
        // and also serves as the row's click handler.
        clickListener.setModel(this);
        holder.getView().setOnClickListener(clickListener);
        holder.tvName.setText(name);
        holder.ivChecked.setVisibility(checked ? View.VISIBLE : View.GONE);

        // Selected state is written only when selectable; otherwise a recycled view keeps whatever
        // selected state it last had.
        if (selectable) {
            holder.tvName.setSelected(checked);
        }

        // Both counts are shown or hidden together and rendered as plain decimal text, so a count
        // of 0 shows "0".
        if (hideCounts) {
            holder.tvUserCount.setVisibility(View.GONE);
            holder.tvCustomCount.setVisibility(View.GONE);
        } else {
            holder.tvUserCount.setVisibility(View.VISIBLE);
            holder.tvCustomCount.setVisibility(View.VISIBLE);
            holder.tvUserCount.setText(userCount + "");
            holder.tvCustomCount.setText(hostDeviceCount + "");
            // countIcon needs its bounds set beforehand, since setCompoundDrawables does not size
            // it.
            holder.tvCustomCount.setCompoundDrawables(countIcon, null, null, null);
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.ivChecked)
        ImageView ivChecked;
        @BindView(ViewIds.tvUserCount)
        TextView tvUserCount;
        @BindView(ViewIds.tvCustomCount)
        TextView tvCustomCount;
    }
}
