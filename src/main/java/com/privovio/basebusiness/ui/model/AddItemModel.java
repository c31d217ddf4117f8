/*
 * Epoxy model for one tappable row. It binds the title, hides the content line, shows or hides the
 * divider, and sends the row tap through a ModelClickListener that is pointed at this model. Its
 * equals and hashCode decide when Epoxy sees the row as changed.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * "Add" row: one text (e.g. "Add team"); tapping it calls the listener. Drawn in the add-row
 * layout uum_add_item_new, without its content line.
 */
public abstract class AddItemModel extends EpoxyModelWithHolder<AddItemModel.Holder> {
    String text;
    /**
     * On by default; false hides the row's divider.
     */
    boolean showDivider = true;
    ModelClickListener<AddItemModel> listener;

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.uum_add_item_new;
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvTitle.setText(text);
        holder.tvContent.setVisibility(View.GONE);
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (listener != null) {
            // The listener is told which model it serves before it is attached, so its click
            // handler can reach this model.
            listener.setModel(this);
            holder.itemView.setOnClickListener(listener);
        } else {
            // Clearing the handler stops a recycled view from keeping the previous row's tap.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        // Drops the tap handler when the view is released, so it does not outlive this binding.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddItemModel) || !super.equals(o)) return false;
        AddItemModel that = (AddItemModel) o;
        // Only whether a listener is set is compared, not which one. Swapping one listener for
        // another therefore does not count as a change and does not by itself cause a rebind.
        return showDivider == that.showDivider
                && (text == null ? that.text == null : text.equals(that.text))
                && ((listener == null) == (that.listener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (showDivider ? 1 : 0);
        // Hashes listener presence as 1 or 0, matching what equals compares.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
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
