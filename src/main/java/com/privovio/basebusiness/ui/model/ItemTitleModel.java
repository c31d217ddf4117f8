/*
 * Binds a section title row: the title with optional title and background colours, an edit action
 * whose visibility, text and listener are set independently, and a spacer and a divider toggled by
 * flags. Views are looked up once in the Holder and rewritten on every bind.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Section title row (uum_title_item) with an optional edit action on its right.
 */
public abstract class ItemTitleModel extends EpoxyModelWithHolder<ItemTitleModel.Holder> {
    String titleText;
    ModelClickListener<ItemTitleModel> editListener;
    /**
     * Controls only visibility; editListener is attached whether or not the action is shown.
     */
    boolean editVisible;
    boolean showSpacer;
    /**
     * True hides the divider view.
     */
    boolean hideSpacer;
    /** The edit action's text; empty keeps the layout's. */
    String editText;
    /** Colour resources; 0 keeps the layout's colours. */
    int titleColor;
    int backgroundColor;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvTitle.setText(titleText);
        if (titleColor != 0) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.getContext(), titleColor));
        }
        if (backgroundColor != 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), backgroundColor));
        }
        holder.tvEdit.setVisibility(editVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(editText)) {
            holder.tvEdit.setText(editText);
        }
        // With no listener the old handler is removed, so a recycled edit action does not fire for
        // an earlier row.
        if (editListener != null) {
            editListener.setModel(this);
            holder.tvEdit.setOnClickListener(editListener);
        } else {
            holder.tvEdit.setOnClickListener(null);
        }
        // The spacer and the divider are set from separate flags, so both, either or neither can
        // show.
        holder.spacer.setVisibility(showSpacer ? View.VISIBLE : View.GONE);
        holder.divider.setVisibility(hideSpacer ? View.GONE : View.VISIBLE);
    }

    /**
     * Views are found once per holder; bind only writes to them.
     */
    public static class Holder extends EpoxyHolder {
        View itemView;
        TextView tvTitle;
        TextView tvEdit;
        View spacer;
        View divider;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvTitle = itemView.findViewById(BaseBusinessIds.tvTitle);
            tvEdit = itemView.findViewById(BaseBusinessIds.tvEdit);
            spacer = itemView.findViewById(BaseBusinessIds.spacer);
            divider = itemView.findViewById(BaseBusinessIds.divider);
        }
    }
}
