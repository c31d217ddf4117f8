/*
 * A list row for one log entry. bind fills actor name, formatted time, message and result from
 * logSource, and colours all four text views as success or failure. It then points the shared
 * click listener at this model. logSource, isSystemTimeZone and clickListener must be set before
 * bind; logSource may be null, and the row then shows empty text.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.systemlog.ColorRes;
import com.ui.systemlog.ViewIds;
import com.privovio.basebusiness.helpers.TimeFormats;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class SystemLogsModel extends EpoxyModelWithHolder<SystemLogsModel.Holder> {

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The context is taken from the row's root view and used for the time formatting and
        // colour lookups below.
        Context context = holder.getView().getContext();
        // The text views are cleared first, so with a null logSource or event a recycled holder
        // shows nothing from before.
        holder.tvName.setText(null);
        holder.tvDate.setText(null);
        holder.tvDesc.setText(null);
        holder.tvState.setText(null);
        if (logSource != null) {
            // The name is filled even when the event is null; the other three views then stay
            // empty.
            holder.tvName.setText(SystemLogFormatter.getActorDisplayName(logSource));
            if (logSource.getEvent() != null) {
                // The published time is formatted with the HH:mm pattern and the system-time-zone
                // flag; for example, 14:05 in the afternoon would format as "14:05" under that
                // pattern.
                String formatNullableTime = TimeFormats.formatTimeOrDate(
                        context,
                        isSystemTimeZone,
                        logSource.getEvent()
                                .getPublished(),
                        timeFormat
                );
                holder.tvDate.setText(formatNullableTime);
                holder.tvDesc.setText(logSource.getEvent().getUserFilterEventMessage());
                holder.tvState.setText(logSource.getEvent().getResult());
            }
        }

        // The colour is chosen on every bind and set on all four views in both branches, so a
        // recycled row never keeps the previous row's colour.
        if (SystemLogFormatter.isSuccessResult(logSource)) {
            holder.tvDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
            holder.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
            holder.tvDesc.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
            holder.tvState.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
        } else {
            holder.tvDate.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
            holder.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
            holder.tvDesc.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
            holder.tvState.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
        }
        if (clickListener != null) {
            // The model is set before the listener is attached, so the shared listener reports
            // this row; with a null listener nothing is set or cleared.
            clickListener.setModel(this);
            holder.getView().setOnClickListener(clickListener);
        }
    }

    ModelClickListener<SystemLogsModel> clickListener;
    boolean isSystemTimeZone;

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.tvDate)
        TextView tvDate;

        @BindView(ViewIds.tvDesc)
        TextView tvDesc;
        @BindView(ViewIds.tvState)
        TextView tvState;
        @BindView(ViewIds.tvName)
        TextView tvName;

    }

    LogSource logSource;
    /**
     * Each model keeps its own formatter with the 24-hour pattern HH:mm.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
}
