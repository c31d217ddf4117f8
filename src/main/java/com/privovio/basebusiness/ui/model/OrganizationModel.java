/*
 * Epoxy model for one organization row. bind copies the name, the avatar resource, three click
 * listeners and the edit and swipe flags onto the holder's views. It then lets an optional
 * SwipeItemManager attach to the row using the model's id(). The Holder's fields are filled by
 * OrganizationModel$Holder_ViewBinding before bind runs.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.library.epoxy.SwipeItemManager;
import app.util.BaseEpoxyHolder;

public abstract class OrganizationModel extends com.airbnb.epoxy.EpoxyModelWithHolder<OrganizationModel.Holder> {

    String name;
    int avatarResId;
    /**
     * Any of these listeners may be null. bind sets them unconditionally, so a null here clears
     * whatever listener a recycled row carried.
     */
    View.OnClickListener contentClickListener, deleteClickListener, editClickListener;
    boolean swipeEnabled;
    boolean editVisible;
    SwipeItemManager extraBinder;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.ivAvatar.setImageResource(avatarResId);
        holder.tvName.setText(name);
        holder.content.setOnClickListener(contentClickListener);
        holder.tvDelete.setOnClickListener(deleteClickListener);
        holder.tvEdit.setOnClickListener(editClickListener);
        // Uses GONE rather than INVISIBLE, so a hidden edit action takes up no space in the row.
        holder.tvEdit.setVisibility(editVisible ? View.VISIBLE : View.GONE);
        holder.swipeLayout.setSwipeEnabled(swipeEnabled);
        if (extraBinder != null) {
            extraBinder.bindLayout(holder.getView(), id());
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(BaseBusinessIds.content)
        ConstraintLayout content;
        @BindView(BaseBusinessIds.tvDelete)
        TextView tvDelete;
        @BindView(BaseBusinessIds.tvEdit)
        TextView tvEdit;
        @BindView(BaseBusinessIds.ivAvatar)
        ImageView ivAvatar;
        @BindView(BaseBusinessIds.tvName)
        TextView tvName;
        @BindView(BaseBusinessIds.swipeLayout)
        SwipeLayout swipeLayout;
    }
}
