/*
 * Renders one access-log row in an Epoxy list from the LogSource set on the model. bind asks
 * SystemLogFormatter for the entry direction, success flag, actor name, time text, target summary
 * and credential icon, then writes them into the Holder's views. For a failed event, the name text
 * is chosen from the event's reason code. When a click listener is set, it is pointed at this
 * model so a tap reports which row was chosen.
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
import com.privovio.library.ui.base.ModelClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class AccessLogsModel extends EpoxyModelWithHolder<AccessLogsModel.Holder> {
    LogSource log;
    /**
     * Each model owns its own 24-hour formatter and hands it to getRelativeTime, so 2:05 in the
     * afternoon would be formatted as 14:05.
     */
    private DateFormat timeFormat;
    boolean systemTimeZone;
    /**
     * Optional: when it is null, bind attaches no click handling.
     */
    ModelClickListener<AccessLogsModel> clickListener;
    public AccessLogsModel() {
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public void bind(AccessLogsModel.Holder holder) {
        super.bind(holder);
        final Context context = holder.getView().getContext();
        // hasEntry picks the inward or outward icon, and isSuccess picks between the normal and
        // the failure styling below.
        boolean hasEntry = SystemLogFormatter.hasEntryTarget(log);
        boolean isSuccess = SystemLogFormatter.isSuccessResult(log);
        String name = SystemLogFormatter.getActorDisplayName(log);
        holder.tvTime.setText(SystemLogFormatter.getRelativeTime(holder.tvTime.getContext(), systemTimeZone, log.getEvent().getPublished(), timeFormat));
        holder.tvType.setText(SystemLogFormatter.getTargetSummary(log));

        // The avatar is loaded from the log's URL, and the actor name is handed to withColor
        // before the image is placed into ivAvatar.
        AvatarLoader loader = ImageRequests.Companion.getInstance().fromUrl(log.getAvatar());
        loader.withColor(name);
        loader.into(holder.ivAvatar);
        // Both branches set the icon and the color of all three text views, so a recycled holder
        // never keeps the other outcome's look.
        if (isSuccess) {
            holder.tvName.setText(name);
            holder.tvTime.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs));
            holder.tvName.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs));
            holder.tvType.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs));
            holder.ivType.setImageResource(hasEntry ?
                    DrawableRes.ic_door_logs_in : DrawableRes.ic_door_logs_out);
        } else {
            holder.ivType.setImageResource(hasEntry ? DrawableRes.ic_door_logs_fail_in : DrawableRes.ic_door_logs_fail_out);
            holder.tvTime.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs_unrecognized));
            holder.tvName.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs_unrecognized));
            holder.tvType.setTextColor(context.getResources().getColor(ColorRes.uum_door_logs_unrecognized));
            /*
            NOT_FOUND, NO_PERMISSION, ADMIN_REJECT, CALL_ADMIN_TIMEOUT
             */
            switch (log.getEvent().getReason()) {
                // NOT_FOUND and CALL_ADMIN_TIMEOUT show fixed strings, while NO_PERMISSION and
                // ADMIN_REJECT read the actor's display name straight from the log rather than
                // using name.
                case "NOT_FOUND":
                    holder.tvName.setText(SystemLogResourceIds.uum_door_logs_unrecognized);
                    break;
                // NO_PERMISSION becomes a rejected-call message only when the credential provider
                // equals "call" exactly, case included; any other provider shows the bare actor
                // name.
                case "NO_PERMISSION":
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
                // Reason codes not listed above fall back to the formatter's name, the same text a
                // successful event shows.
                default:
                    holder.tvName.setText(name);
            }
        }

        // The provider icon is set for both outcomes.
        holder.ivProvider.setImageResource(SystemLogFormatter.getCredentialIconRes(log));
        if (clickListener != null) {
            // setModel runs before the listener is attached, so a tap reports this model;
            // LogsController's listener then passes its log to onLogSelected.
            clickListener.setModel(this);
            holder.getView().setOnClickListener(clickListener);
        }
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(ViewIds.ivType)
        ImageView ivType;
        @BindView(ViewIds.tvTime)
        TextView tvTime;
        @BindView(ViewIds.tvName)
        TextView tvName;
        @BindView(ViewIds.tvType)
        TextView tvType;
        @BindView(ViewIds.ivProvider)
        ImageView ivProvider;
        @BindView(ViewIds.ivAvatar)
        ImageView ivAvatar;
    }
}
