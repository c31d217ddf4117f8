package com.privovio.garmebex.ui.detail;

import static com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.garmebex.R2;
import com.privovio.library.epoxy.SwipeItemManager;
import app.util.BaseEpoxyHolder;

/**
 * Swipe-to-delete row for one door. The click listeners, swipe manager and swipe flag are left out
 * of the model hash, so changing them alone does not rebind the row.
 */
@EpoxyModelClass public abstract class DoorModel extends EpoxyModelWithHolder<DoorModel.Holder> {
    @EpoxyAttribute String name;
    @EpoxyAttribute int iconResId;
    @EpoxyAttribute(DoNotHash) View.OnClickListener itemClickListener;
    @EpoxyAttribute(DoNotHash) View.OnClickListener deleteClickListener;
    @EpoxyAttribute(hash = false) SwipeItemManager callback;
    @EpoxyAttribute(hash = false) boolean swipeEnabled;

    @Override public void d6(Holder holder) {
        super.d6(holder);
        holder.tvName.setText(name);
        holder.llDelete.setOnClickListener(deleteClickListener);
        holder.getView().setOnClickListener(itemClickListener);
        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        holder.ivIcon.setImageResource(iconResId);
        // The item manager tracks open and closed swipe state per position. Binding it keeps that
        // state right as rows are recycled.
        if (callback != null) callback.bind(holder.getView(), n6());
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R2.id.tvName) TextView tvName;

        @BindView(R2.id.ivIcon) ImageView ivIcon;

        @BindView(R2.id.llDelete) LinearLayout llDelete;

        @BindView(R2.id.swipeLayout) SwipeLayout swipeLayout;

    }
}
