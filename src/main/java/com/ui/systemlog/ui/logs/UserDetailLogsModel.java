/*
 * A list row for one log entry on a user's detail screen. bind shows the published time relative
 * to timeZone and picks one of three layouts by event kind. A door unlock gets two icons and a
 * door, floor and site text. A wifi event gets one icon and a target summary. Any other event gets
 * no icons and the user message. It then writes the category, colours the text by result and
 * points the shared click listener at this model.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.systemlog.ColorRes;
import com.ui.systemlog.ViewIds;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class UserDetailLogsModel extends EpoxyModelWithHolder<UserDetailLogsModel.Holder> {

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        Context context = holder.tvTime.getContext();
        // logSource and its event are used without a null check, so both must be non-null before
        // bind.
        holder.tvTime.setText(SystemLogFormatter.getRelativeTimeWithZone(holder.tvTime.getContext(),
                timeZone, logSource.getEvent().getPublished(), timeFormat));
        // Door unlocks show the credential icon and the event-type icon side by side.
        if (SystemLogFormatter.isDoorUnlockEvent(logSource)) {
            holder.ivCredentialType.setVisibility(View.VISIBLE);
            holder.ivType.setVisibility(View.VISIBLE);
            holder.ivCredentialType.setImageResource(SystemLogFormatter.getCredentialIconRes(logSource));
            holder.ivType.setImageResource(SystemLogFormatter.getEventIconRes(logSource));
            holder.tvLog.setText(SystemLogFormatter.getDoorFloorSiteText(logSource));
        } else if (SystemLogFormatter.isWifiEvent(logSource)) {
            // Wifi events hide the type icon and put the event icon in the credential slot.
            holder.ivType.setVisibility(View.GONE);
            holder.ivCredentialType.setVisibility(View.VISIBLE);
            holder.ivCredentialType.setImageResource(SystemLogFormatter.getEventIconRes(logSource));
            holder.tvLog.setText(SystemLogFormatter.getTargetSummary(logSource));
        } else {
            // Every branch sets both icons' visibility, so a recycled row never shows icons left
            // over from another kind of event.
            holder.ivCredentialType.setVisibility(View.GONE);
            holder.ivType.setVisibility(View.GONE);
            holder.tvLog.setText(SystemLogFormatter.getUserFilterMessage(logSource));
        }
        // The category is written for every kind of event, after the branch-specific text.
        holder.tvCategory.setText(SystemLogFormatter.getEventCategory(logSource));
        // Only the time, category and log text views are coloured; the icons keep their own
        // images.
        if (SystemLogFormatter.isSuccessResult(logSource)) {
            holder.tvTime.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
            holder.tvCategory.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
            holder.tvLog.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_success));
        } else {
            holder.tvTime.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
            holder.tvCategory.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
            holder.tvLog.setTextColor(androidx.core.content.ContextCompat.getColor(context, ColorRes.systemlog_item_fail));
        }
        if (clickListener != null) {
            // The listener is pointed at this model before it is attached, so the row reports
            // itself; with a null listener nothing is set or cleared.
            clickListener.setModel(this);
            holder.getView().setOnClickListener(clickListener);
        }
    }

    ModelClickListener<UserDetailLogsModel> clickListener;
    boolean isSystemTimeZone;
    LogSource logSource;
    /**
     * The time zone used for the relative time shown in tvTime.
     */
    String timeZone;
    /**
     * The 24-hour HH:mm pattern passed to the relative-time formatting, giving, for example,
     * "09:30".
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    static class Holder extends BaseEpoxyHolder {

        @BindView(ViewIds.tvTime)
        TextView tvTime;

        @BindView(ViewIds.tvLog)
        TextView tvLog;

        @BindView(ViewIds.tvCategory)
        TextView tvCategory;

        @BindView(ViewIds.ivType)
        ImageView ivType;

        @BindView(ViewIds.ivCredentialType)
        ImageView ivCredentialType;


    }
}
