/*
 * Binds the "add" row. The Holder looks up the title, content and divider views once, and bind
 * copies the model's fields onto them each time, recycled views included. Empty content hides its
 * line, showDivider drives the divider, and a non-zero height raises the row's minimum height. The
 * listener, when present, is handed this model before it is attached to the whole row.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * "Add" row (uum_add_item_new): a title ({@code value}) and, below it, what was added so far or a
 * hint ({@code content}); tapping it calls the listener.
 */
public abstract class AddItemNewModel extends EpoxyModelWithHolder<AddItemNewModel.Holder> {
    ModelClickListener<AddItemNewModel> itemClickListener;
    String value;
    /** Minimum height in px; 0 keeps the layout's. */
    int height;
    boolean showDivider = true;
    String content;

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.uum_add_item_new;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvTitle.setText(value);
        holder.tvContent.setText(content);
        // GONE rather than INVISIBLE, so an empty or null content takes no space and the title
        // stands alone.
        holder.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (height != 0) {
            holder.itemView.setMinimumHeight(height);
        }
        // Without a listener the old handler is removed, so a recycled view never reacts with an
        // earlier row's listener.
        if (itemClickListener != null) {
            itemClickListener.setModel(this);
            holder.itemView.setOnClickListener(itemClickListener);
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    public static class Holder extends EpoxyHolder {
        View itemView;
        TextView tvTitle;
        TextView tvContent;
        View divider;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvTitle = itemView.findViewById(BaseBusinessIds.tvTitle);
            tvContent = itemView.findViewById(BaseBusinessIds.tvContent);
            divider = itemView.findViewById(BaseBusinessIds.divider);
        }
    }
}
