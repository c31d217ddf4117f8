/*
 * Epoxy model for a text row that can have an icon, swipe-to-delete or a fixed delete button. bind
 * resolves the text and color and picks the background from clickable. It then takes one of two
 * modes: deletable shows frDel and turns off swipe and row clicks, and otherwise swipe and
 * itemClickListener follow their fields. The icon, line limit, spacer margin, optional
 * SwipeItemManager and ellipsizing are applied last.
 */
package com.privovio.basebusiness.ui.model;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.BaseColorIds;
import com.privovio.basebusiness.DrawableRes;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

public abstract class PlainTextItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<PlainTextItemModel.Holder> {
    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        Resources resources = holder.tvValue.getResources();
        // A non-empty text wins, then a non-zero textResId. With neither, the view is emptied so a
        // recycled row shows no old value.
        if (!TextUtils.isEmpty(text)) {
            holder.tvValue.setText(text);
        } else if (textResId != 0) {
            holder.tvValue.setText(textResId);
        } else {
            holder.tvValue.setText("");
        }

        // A textColorResId of 0 leaves the view's current color as it is.
        if (textColorResId != 0) {
            holder.tvValue.setTextColor(resources.getColor(textColorResId));
        }

        if (clickable) {
            holder.getView().setBackground(resources.getDrawable(DrawableRes.uum_list_selector));
        } else {
            holder.getView().setBackgroundColor(resources.getColor(BaseColorIds.white));
        }

        // In delete mode the row itself takes no clicks and cannot swipe. itemClickListener is not
        // attached in this mode, and deleteClickListener goes to frDel rather than tvDelete.
        if (deletable) {
            holder.swipeLayout.setSwipeEnabled(false);
            holder.rlRoot.setClickable(false);

            holder.frDel.setVisibility(View.VISIBLE);
            if (deleteClickListener != null) {
                deleteClickListener.setModel(this);
                holder.frDel.setOnClickListener(deleteClickListener);
            }
        } else {
            holder.frDel.setVisibility(View.GONE);

            holder.swipeLayout.setSwipeEnabled(swipeEnabled);
            // Tapping the surface closes an open swipe instead of being handled as a click.
            holder.swipeLayout.setClickToClose(true);

            if (swipeEnabled) {
                holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

                if (deleteClickListener != null) {
                    deleteClickListener.setModel(this);
                    holder.tvDelete.setOnClickListener(deleteClickListener);
                }
            }

            if (itemClickListener != null) {
                holder.rlRoot.setClickable(true);
                itemClickListener.setModel(this);
                holder.rlRoot.setOnClickListener(itemClickListener);
            } else {
                holder.rlRoot.setClickable(false);
            }
        }

        // iconResId defaults to -1, which hides the avatar with GONE. Any other value, including
        // 0, makes the avatar visible with that resource.
        if (iconResId != -1) {
            holder.ivAvatar.setVisibility(View.VISIBLE);
            holder.ivAvatar.setImageResource(iconResId);
        } else {
            holder.ivAvatar.setVisibility(View.GONE);
        }

        // A maxLines of 0 leaves the line settings untouched. A value of 3 turns off single-line
        // mode, caps the text at 3 lines and sets 20 px top and bottom padding, keeping the
        // existing left and right padding.
        if (maxLines != 0) {
            holder.tvValue.setSingleLine(false);
            holder.tvValue.setMaxLines(maxLines);
            int left = holder.tvValue.getPaddingLeft();
            int right = holder.tvValue.getPaddingRight();
            holder.tvValue.setPadding(left, 20, right, 20);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.spacer.getLayoutParams();
        // 15 dp is converted with the spacer's context, so at density 2 the margin is 30 px. It is
        // 0 when spacerVisible is false.
        layoutParams.rightMargin = spacerVisible ? AppUtils.dpToPixels(holder.spacer.getContext(), 15.0F) : 0;

        if (extraBinder != null) {
            extraBinder.bindLayout(holder.getView(), id());
        }

        // Both branches set the ellipsize mode, so a recycled view never keeps the middle mode
        // from an earlier model.
        if (ellipsizeMiddle) {
            holder.tvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            holder.tvValue.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    String text;
    int textResId;
    int textColorResId;
    int iconResId = -1;

    boolean clickable = true;
    boolean deletable;
    boolean spacerVisible;

    ModelClickListener<PlainTextItemModel> itemClickListener;
    ModelClickListener<PlainTextItemModel> deleteClickListener;

    boolean swipeEnabled;

    int maxLines;

    boolean ellipsizeMiddle;

    SwipeItemManager extraBinder;

    static class Holder extends BaseEpoxyHolder {
        @BindView(BaseBusinessIds.tvValue)
        TextView tvValue;
        @BindView(BaseBusinessIds.ivAvatar)
        ImageView ivAvatar;
        @BindView(BaseBusinessIds.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(BaseBusinessIds.tvDelete)
        TextView tvDelete;
        @BindView(BaseBusinessIds.rlRoot)
        View rlRoot;
        @BindView(BaseBusinessIds.frDel)
        FrameLayout frDel;
        @BindView(BaseBusinessIds.spacer)
        View spacer;
    }
}
