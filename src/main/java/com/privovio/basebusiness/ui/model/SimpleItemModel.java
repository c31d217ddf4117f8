/*
 * Epoxy model for a key/value row. bind fills the value and key texts from strings or resource ids
 * and switches between single-line and unlimited wrapping. The row becomes clickable, with an
 * arrow and a selector background, only when itemClickListener is set.
 */
package com.privovio.basebusiness.ui.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.BaseColorIds;
import com.privovio.basebusiness.DrawableRes;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

public abstract class SimpleItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SimpleItemModel.Holder> {

    boolean singleLine;
    String valueText;
    int valueResId;
    String keyText;
    int keyResId;

    ModelClickListener<SimpleItemModel> itemClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        Context context = holder.getView().getContext();
        holder.tvValue.getResources();

        // A non-empty valueText wins over valueResId. With neither, the value is cleared so a
        // recycled row keeps no old text.
        if (!TextUtils.isEmpty(valueText)) {
            holder.tvValue.setText(valueText);
        } else if (valueResId != 0) {
            holder.tvValue.setText(valueResId);
        } else {
            holder.tvValue.setText("");
        }

        // The key has no empty fallback. When keyText is null or empty, the text comes from
        // keyResId.
        if (TextUtils.isEmpty(keyText)) {
            holder.tvKey.setText(keyResId);
        } else {
            holder.tvKey.setText(keyText);
        }

        if (singleLine) {
            // setSingleLine runs after setMaxLines(0), so the single-line setting is the one that
            // remains.
            holder.tvValue.setMaxLines(0);
            holder.tvValue.setSingleLine(true);
        } else {
            holder.tvValue.setSingleLine(false);
            // Integer.MAX_VALUE removes any line cap left over from a single-line bind.
            holder.tvValue.setMaxLines(Integer.MAX_VALUE);
        }

        if (itemClickListener != null) {
            itemClickListener.setModel(this);
            holder.getView().setOnClickListener(itemClickListener);
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.rlRoot.setBackgroundResource(DrawableRes.uum_list_selector);
        } else {
            holder.ivArrow.setVisibility(View.GONE);
            // Both branches set the listener, the arrow and the background, so a recycled row
            // never keeps the other state.
            holder.getView().setOnClickListener(null);
            holder.rlRoot.setBackgroundColor(ContextCompat.getColor(context, BaseColorIds.white));
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(BaseBusinessIds.tvKey)
        TextView tvKey;
        @BindView(BaseBusinessIds.tvValue)
        TextView tvValue;
        @BindView(BaseBusinessIds.ivArrow)
        ImageView ivArrow;
        @BindView(BaseBusinessIds.rlRoot)
        View rlRoot;
    }
}
