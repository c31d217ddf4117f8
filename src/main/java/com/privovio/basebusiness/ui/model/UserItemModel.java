/*
 * Binds a user row: a display name built by NameUtils from name, subtitle and detail, an avatar
 * requested from avatarPath together with those fields, and an optional key/value pair. It uses
 * the same click setup as the key/value rows: delete mode leaves only the inline delete frame
 * active; otherwise the root takes the row listener and, when swiping is on, the delete text is
 * wired. The Holder's captured colours restore the value's default, and an optional
 * SwipeItemManager receives each bound row and its id.
 */
package com.privovio.basebusiness.ui.model;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * User row (uum_user_item): the user's avatar (or initials) and name, with an optional key/value
 * pair; it can be swiped or put into delete mode.
 */
public abstract class UserItemModel extends EpoxyModelWithHolder<UserItemModel.Holder> {
    /**
     * Key string resource, used only while keyText is empty; valueResId works the same way for
     * valueText.
     */
    int keyResId;
    String keyText;
    int valueResId;
    String valueText;
    /** A colour resource; 0 keeps the layout's colour. */
    int valueColorRes;
    /**
     * Row click; not attached in delete mode.
     */
    ModelClickListener<UserItemModel> rootClickListener;
    ModelClickListener<UserItemModel> deleteListener;
    boolean swipeEnabled;
    boolean deleteMode;
    /**
     * Toggles the spacer's visibility.
     */
    boolean showRightMargin;
    /**
     * Optional; given the row view and this model's id at the end of each bind.
     */
    SwipeItemManager bindListener;
    boolean middleEllipsize;
    String avatarPath;
    /** First name. */
    String name;
    /** Last name. */
    String subtitle;
    /** The user's (display) name. */
    String detail;
    /** True hides the arrow. */
    boolean showArrow;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The row shows NameUtils' combination of the three name fields, not name on its own.
        String displayName = NameUtils.getDisplayName(name, subtitle, detail);
        holder.tvName.setText(displayName);
        // Null name fields go to the image request as empty strings; the request is aimed at
        // ivAvatar.
        ImageRequests.Companion.getInstance().fromUrl(avatarPath)
                .withName(name == null ? "" : name)
                .withInitials(subtitle == null ? "" : subtitle)
                .withColor(detail == null ? "" : detail)
                .into(holder.ivAvatar);

        if (!TextUtils.isEmpty(keyText)) {
            holder.tvKey.setText(keyText);
        } else if (keyResId != 0) {
            holder.tvKey.setText(keyResId);
        } else {
            holder.tvKey.setText("");
        }
        if (!TextUtils.isEmpty(valueText)) {
            holder.tvValue.setText(valueText);
        } else if (valueResId != 0) {
            holder.tvValue.setText(valueResId);
        } else {
            holder.tvValue.setText("");
        }
        // Resetting to the captured colours keeps a recycled row from showing the previous row's
        // value colour.
        if (valueColorRes != 0) {
            holder.tvValue.setTextColor(ContextCompat.getColor(holder.tvValue.getContext(), valueColorRes));
        } else {
            holder.tvValue.setTextColor(holder.defaultValueColors);
        }
        holder.tvValue.setEllipsize(middleEllipsize ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END);
        holder.ivArrow.setVisibility(showArrow ? View.GONE : View.VISIBLE);
        // Spacer visibility is written on each bind, so a recycled row does not keep it.
        holder.spacer.setVisibility(showRightMargin ? View.VISIBLE : View.GONE);

        // Delete mode turns swiping off and shows the inline delete frame as the row's only
        // action.
        if (deleteMode) {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.frDel.setVisibility(View.VISIBLE);
            holder.rlRoot.setOnClickListener(null);
            // setOnClickListener(null) still leaves the view clickable on Android, so this call
            // must follow it.
            holder.rlRoot.setClickable(false);
            if (deleteListener != null) {
                deleteListener.setModel(this);
                holder.frDel.setOnClickListener(deleteListener);
            }
        } else {
            holder.frDel.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(swipeEnabled);
            // A tap on an open swipe layout closes it.
            holder.swipeLayout.setClickToClose(true);
            if (swipeEnabled && deleteListener != null) {
                deleteListener.setModel(this);
                holder.tvDelete.setOnClickListener(deleteListener);
            }
            if (rootClickListener != null) {
                rootClickListener.setModel(this);
                holder.rlRoot.setOnClickListener(rootClickListener);
            } else {
                holder.rlRoot.setOnClickListener(null);
                holder.rlRoot.setClickable(false);
            }
        }

        // Runs after the swipe state is settled.
        if (bindListener != null) {
            bindListener.bindLayout(holder.itemView, id());
        }
    }

    public static class Holder extends EpoxyHolder {
        View itemView;
        View rlRoot;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvKey;
        TextView tvValue;
        ColorStateList defaultValueColors;
        ImageView ivArrow;
        View spacer;
        SwipeLayout swipeLayout;
        TextView tvDelete;
        FrameLayout frDel;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            rlRoot = itemView.findViewById(BaseBusinessIds.rlRoot);
            ivAvatar = itemView.findViewById(BaseBusinessIds.ivAvatar);
            tvName = itemView.findViewById(BaseBusinessIds.tvName);
            tvKey = itemView.findViewById(BaseBusinessIds.tvKey);
            tvValue = itemView.findViewById(BaseBusinessIds.tvValue);
            // Read at lookup time, before any bind recolours tvValue, so it holds the layout's
            // colours.
            defaultValueColors = tvValue.getTextColors();
            ivArrow = itemView.findViewById(BaseBusinessIds.ivArrow);
            spacer = itemView.findViewById(BaseBusinessIds.spacer);
            swipeLayout = itemView.findViewById(BaseBusinessIds.swipeLayout);
            tvDelete = itemView.findViewById(BaseBusinessIds.tvDelete);
            frDel = itemView.findViewById(BaseBusinessIds.frDel);
        }
    }
}
