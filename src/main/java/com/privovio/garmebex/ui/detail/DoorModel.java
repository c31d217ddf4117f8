/*
 * Epoxy row model for one door in a group. Each bind pushes the stored name, icon resource, swipe
 * flag and two click listeners onto the holder's views, then hands the row to the optional swipe
 * item manager. The controller fills these values through the generated builder before adding the
 * model.
 */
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

public abstract class DoorModel extends EpoxyModelWithHolder<DoorModel.Holder> {
    String name;
    int iconResId;
    View.OnClickListener itemClickListener;
    View.OnClickListener deleteClickListener;
    SwipeItemManager callback;
    boolean swipeEnabled;

    @Override public void bind(Holder holder) {
        super.bind(holder);
        holder.tvName.setText(name);
        holder.llDelete.setOnClickListener(deleteClickListener);
        // The item listener goes on the whole row's root view, while the delete listener sits only
        // on the delete strip revealed by swiping.
        holder.getView().setOnClickListener(itemClickListener);
        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        holder.ivIcon.setImageResource(iconResId);
        // The manager gets the row's root view and this model's id; rows built without a manager
        // skip this step.
        if (callback != null) callback.bindLayout(holder.getView(), id());
    }

    /**
     * Fields are filled by DoorModel$Holder_ViewBinding using the ids named in the annotations.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R2.id.tvName) TextView tvName;

        @BindView(R2.id.ivIcon) ImageView ivIcon;

        @BindView(R2.id.llDelete) LinearLayout llDelete;

        @BindView(R2.id.swipeLayout) SwipeLayout swipeLayout;

    }
}
