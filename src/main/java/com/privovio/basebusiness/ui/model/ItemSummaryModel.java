/*
 * Binds a summary row: key and value text, an optional value colour, a divider shown unless
 * showDivider is false, and a click listener on the whole row; every field is written onto the
 * holder's views on each bind.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.basebusiness.BaseBusinessIds;

/**
 * Summary row (uum_summary_item): a key and its value, with a divider below.
 */
public abstract class ItemSummaryModel extends EpoxyModelWithHolder<ItemSummaryModel.Holder> {
    String valueText;
    String keyText;
    View.OnClickListener clickListener;
    /** A colour resource; 0 keeps the layout's colour. */
    int valueColor;
    boolean showDivider = true;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.tvKey.setText(keyText);
        holder.tvValue.setText(valueText);
        if (valueColor != 0) {
            holder.tvValue.setTextColor(ContextCompat.getColor(holder.tvValue.getContext(), valueColor));
        }
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(clickListener);
        // setOnClickListener makes the view clickable even for null, so clickable is set
        // afterwards from whether a listener exists.
        holder.itemView.setClickable(clickListener != null);
    }

    /**
     * Views are found once when Epoxy creates the holder, so bind does no lookups.
     */
    public static class Holder extends EpoxyHolder {
        View itemView;
        TextView tvKey;
        TextView tvValue;
        View divider;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvKey = itemView.findViewById(BaseBusinessIds.tvKey);
            tvValue = itemView.findViewById(BaseBusinessIds.tvValue);
            divider = itemView.findViewById(BaseBusinessIds.divider);
        }
    }
}
