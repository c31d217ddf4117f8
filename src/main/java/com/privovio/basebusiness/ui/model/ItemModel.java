/*
 * Binds a key/value list row that can show an avatar (dimmed on request), swipe to reveal a delete
 * action, or switch to a delete mode. On each bind the key and value are resolved from text or
 * resource and the value is styled. The avatar is loaded from a URL or a drawable, or hidden, and
 * the spacer and background are set. Clicks then go either only to the inline delete frame (delete
 * mode) or to the root, with the swipe-revealed delete text wired when swiping is on. The Holder's
 * captured colours restore the value's default, and an optional SwipeItemManager receives each
 * bound row and its id.
 */
package com.privovio.basebusiness.ui.model;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.BaseColorIds;
import com.privovio.basebusiness.DrawableRes;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Key/value row (uum_item): an optional avatar, the key, the value and an arrow; it can be swiped
 * or put into delete mode to show its delete action.
 */
public abstract class ItemModel extends EpoxyModelWithHolder<ItemModel.Holder> {
    /**
     * Key string resource, used only while keyText is empty; the same holds for valueRes and
     * valueText.
     */
    int keyRes;
    String keyText;
    int valueRes;
    String valueText;
    /** A colour resource; 0 keeps the layout's colour. */
    int valueColor;
    boolean hideArrow;
    /** 0 keeps the value on one line. */
    int maxLines;
    ModelClickListener<ItemModel> clickListener;
    /**
     * Avatar drawable, used only while avatarUrl is empty.
     */
    int avatarRes;
    String avatarUrl;
    /**
     * True gives the root the list selector background; false paints it white.
     */
    boolean selectable = true;
    ModelClickListener<ItemModel> deleteListener;
    boolean swipeEnabled;
    /**
     * While this is true, swipeEnabled and clickListener have no effect and only the inline delete
     * frame reacts.
     */
    boolean deleteMode;
    boolean dimAvatar;
    boolean showSpacer;
    SwipeItemManager itemDecorator;
    boolean ellipsizeMiddle;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // A text wins over a resource; with neither, a reused row is cleared.
        if (!TextUtils.isEmpty(keyText)) {
            holder.tvKey.setText(keyText);
        } else if (keyRes != 0) {
            holder.tvKey.setText(keyRes);
        } else {
            holder.tvKey.setText("");
        }
        if (!TextUtils.isEmpty(valueText)) {
            holder.tvValue.setText(valueText);
        } else if (valueRes != 0) {
            holder.tvValue.setText(valueRes);
        } else {
            holder.tvValue.setText("");
        }
        // Falling back to the captured default keeps a recycled row from showing the previous
        // row's colour.
        if (valueColor != 0) {
            holder.tvValue.setTextColor(ContextCompat.getColor(holder.tvValue.getContext(), valueColor));
        } else {
            holder.tvValue.setTextColor(holder.defaultValueColors);
        }
        if (maxLines > 0) {
            holder.tvValue.setSingleLine(false);
            holder.tvValue.setMaxLines(maxLines);
        }
        holder.tvValue.setEllipsize(ellipsizeMiddle ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END);
        holder.ivArrow.setVisibility(hideArrow ? View.GONE : View.VISIBLE);

        // A URL wins over a drawable; with neither, the avatar is GONE.
        if (!TextUtils.isEmpty(avatarUrl)) {
            holder.ivAvatar.setVisibility(View.VISIBLE);
            ImageRequests.Companion.getInstance().fromPath(avatarUrl).circleCrop().loadImage(holder.ivAvatar, null);
        } else if (avatarRes != 0) {
            holder.ivAvatar.setVisibility(View.VISIBLE);
            holder.ivAvatar.setImageResource(avatarRes);
        } else {
            holder.ivAvatar.setVisibility(View.GONE);
        }
        // Set on every bind, 0.5 when dimmed and 1 otherwise, so a recycled avatar never stays
        // half-transparent.
        holder.ivAvatar.setAlpha(dimAvatar ? 0.5f : 1f);

        ViewGroup.LayoutParams params = holder.spacer.getLayoutParams();
        // 15 dp in pixels or 0, written on each bind so the previous row's width does not carry
        // over.
        params.width = showSpacer ? AppUtils.dpToPixels(holder.spacer.getContext(), 15.0F) : 0;
        holder.spacer.setLayoutParams(params);

        if (selectable) {
            holder.rlRoot.setBackgroundResource(DrawableRes.uum_list_selector);
        } else {
            holder.rlRoot.setBackgroundColor(ContextCompat.getColor(holder.rlRoot.getContext(), BaseColorIds.white));
        }

        // Delete mode shows the inline delete button, the only action of the row then.
        if (deleteMode) {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.frDel.setVisibility(View.VISIBLE);
            holder.rlRoot.setOnClickListener(null);
            // setOnClickListener(null) leaves the view clickable on Android, so the explicit
            // setClickable(false) must come after it.
            holder.rlRoot.setClickable(false);
            if (deleteListener != null) {
                deleteListener.setModel(this);
                holder.frDel.setOnClickListener(deleteListener);
            }
        } else {
            holder.frDel.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(swipeEnabled);
            holder.swipeLayout.setClickToClose(true);
            // The delete text behind the swipe is wired only when swiping is on.
            if (swipeEnabled && deleteListener != null) {
                deleteListener.setModel(this);
                holder.tvDelete.setOnClickListener(deleteListener);
            }
            if (clickListener != null) {
                clickListener.setModel(this);
                holder.rlRoot.setOnClickListener(clickListener);
            } else {
                holder.rlRoot.setOnClickListener(null);
                holder.rlRoot.setClickable(false);
            }
        }

        // Called last, once the swipe state and listeners are set, with the row view and this
        // model's id.
        if (itemDecorator != null) {
            itemDecorator.bindLayout(holder.itemView, id());
        }
    }

    public static class Holder extends EpoxyHolder {
        View itemView;
        View rlRoot;
        ImageView ivAvatar;
        TextView tvKey;
        TextView tvValue;
        ImageView ivArrow;
        View spacer;
        SwipeLayout swipeLayout;
        TextView tvDelete;
        FrameLayout frDel;
        ColorStateList defaultValueColors;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            rlRoot = itemView.findViewById(BaseBusinessIds.rlRoot);
            ivAvatar = itemView.findViewById(BaseBusinessIds.ivAvatar);
            tvKey = itemView.findViewById(BaseBusinessIds.tvKey);
            tvValue = itemView.findViewById(BaseBusinessIds.tvValue);
            ivArrow = itemView.findViewById(BaseBusinessIds.ivArrow);
            spacer = itemView.findViewById(BaseBusinessIds.spacer);
            swipeLayout = itemView.findViewById(BaseBusinessIds.swipeLayout);
            tvDelete = itemView.findViewById(BaseBusinessIds.tvDelete);
            frDel = itemView.findViewById(BaseBusinessIds.frDel);
            // Captured in bindView, before any bind can recolour tvValue, so it is the layout's
            // colour state list.
            defaultValueColors = tvValue.getTextColors();
        }
    }
}
