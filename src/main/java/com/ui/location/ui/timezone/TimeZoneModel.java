/*
 * Binds one TimeZoneBean to a row showing its time zone name and country, with a check mark for
 * isChecked. The click listener receives this model through setModel, so a tap can read the row's
 * zone back via getData.
 */
package com.ui.location.ui.timezone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.space.TimeZoneBean;
import com.privovio.library.ui.base.ModelClickListener;
import com.ui.location.ViewIds;

/**
 * A time zone row: the zone's name and country, checked when it is the chosen one; a tap hands
 * the row to the listener.
 */
public abstract class TimeZoneModel extends EpoxyModelWithHolder<TimeZoneModel.ViewHolder> {

    TimeZoneBean data;

    boolean isChecked;

    boolean isEmpty;

    int pos;

    ModelClickListener<TimeZoneModel> mListener;

    public TimeZoneBean getData() {
        return data;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // With null data the texts are not set.
        if (data != null) {
            holder.tvName.setText(data.getTimeZoneName());
            holder.tvValue.setText(data.getCountry());
        }
        // INVISIBLE rather than GONE keeps the check's space, so the text does not shift between
        // checked and unchecked rows.
        holder.ivCheck.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        if (mListener != null) {
            // The listener is pointed at this model so that its handleClick receives the row that
            // was tapped.
            mListener.setModel(this);
        }
        // This also runs when mListener is null, which clears any click handler a recycled view
        // carried.
        holder.itemView.setOnClickListener(mListener);
    }

    public static class ViewHolder extends EpoxyHolder {
        View itemView;
        TextView tvName;
        TextView tvValue;
        ImageView ivCheck;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            tvName = itemView.findViewById(ViewIds.tvName);
            tvValue = itemView.findViewById(ViewIds.tvValue);
            ivCheck = itemView.findViewById(ViewIds.ivCheck);
        }
    }
}
