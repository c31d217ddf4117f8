/*
 * Renders one door-log row in an Epoxy list; LogsController builds these rows for log type 0. bind
 * takes the LogSource set on the model and gets the direction, success flag and actor name from
 * SystemLogFormatter. It then writes the time, avatar and credential icon, and colors the row by
 * outcome. For a failed event, the name text comes from the event's reason code. The row has no
 * target-summary text and attaches no click handling.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ui.systemlog.ColorRes;
import com.ui.systemlog.DrawableRes;
import com.ui.systemlog.SystemLogResourceIds;
import com.ui.systemlog.ViewIds;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.data.models.log.LogSource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class DoorLogsModel extends EpoxyModelWithHolder<DoorLogsModel.Holder> {
    LogSource log;
    private DateFormat timeFormat;
    boolean systemTimeZone;
    String timeZone;
    public DoorLogsModel() {
        // Each model gets its own HH:mm formatter, which is 24-hour, for getRelativeTime; a time
        // of 9:07 in the evening would show as 21:07.
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public void bind(DoorLogsModel.Holder holder) {
        super.bind(holder);
        final Context context = holder.getView().getContext();
        boolean hasEntry = SystemLogFormatter.hasEntryTarget(log);
        boolean isSuccess = SystemLogFormatter.isSuccessResult(log);
        String name = SystemLogFormatter.getActorDisplayName(log);
        holder.tvTime.setText(SystemLogFormatter.getRelativeTime(holder.tvTime.getContext(), systemTimeZone, log.getEvent().getPublished(), timeFormat));

        // The avatar is fetched from the log's URL and given the actor name through withColor
        // before being loaded into ivAvatar.
        AvatarLoader loader = ImageRequests.Companion.getInstance().fromUrl(log.getAvatar());
        loader.withColor(name);
        loader.into(holder.ivAvatar);
        // Each branch sets the icon and both text colors, so a recycled holder cannot keep styling
        // from a previous row with the other outcome.
        if (isSuccess) {
            holder.tvName.setText(name);
            holder.tvTime.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs));
            holder.tvName.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs));
            holder.ivType.setImageResource(hasEntry ?
                    DrawableRes.ic_door_logs_in : DrawableRes.ic_door_logs_out);
        } else {
            // Failure icons still follow direction: hasEntry gives the failed-in icon, otherwise
            // the failed-out one.
            holder.ivType.setImageResource(hasEntry ? DrawableRes.ic_door_logs_fail_in : DrawableRes.ic_door_logs_fail_out);
            holder.tvTime.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs_unrecognized));
            holder.tvName.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs_unrecognized));
            /*
            NOT_FOUND, NO_PERMISSION, ADMIN_REJECT, CALL_ADMIN_TIMEOUT
             */
            switch (log.getEvent().getReason()) {
                // NOT_FOUND and CALL_ADMIN_TIMEOUT use fixed strings, while NO_PERMISSION and
                // ADMIN_REJECT take the actor's display name from the log instead of name.
                case "NOT_FOUND":
                    holder.tvName.setText(SystemLogResourceIds.uum_door_logs_unrecognized);
                    break;
                case "NO_PERMISSION":
                    // Only a provider that equals "call" exactly, case included, turns
                    // NO_PERMISSION into the rejected-call text; others show the plain actor name.
                    if (log.getAuthentication().getCredentialProvider().equals("call")) {
                        holder.tvName.setText(holder.tvName.getContext().getString(SystemLogResourceIds.uum_door_log_call_rejected, log.getActor().getDisplayName()));
                    } else {
                        holder.tvName.setText(log.getActor().getDisplayName());
                    }
                    break;
                case "ADMIN_REJECT":
                    holder.tvName.setText(holder.tvName.getContext().getString(SystemLogResourceIds.uum_door_log_call_rejected, log.getActor().getDisplayName()));
                    break;
                case "CALL_ADMIN_TIMEOUT":
                    holder.tvName.setText(SystemLogResourceIds.uum_door_logs_missed);
                    break;
                // Any other reason code shows the formatter's name, as a successful event would.
                default:
                    holder.tvName.setText(name);
            }
        }

        // The credential icon is set whatever the outcome.
        holder.ivProvider.setImageResource(SystemLogFormatter.getCredentialIconRes(log));
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.ivType)
        ImageView ivType;
        @BindView(ViewIds.tvTime)
        TextView tvTime;
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.ivProvider)
        ImageView ivProvider;
        @BindView(ViewIds.ivAvatar)
        ImageView ivAvatar;
    }
}
