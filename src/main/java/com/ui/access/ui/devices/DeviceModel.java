/*
 * Draws one device row in an Epoxy list from plain fields set through DeviceModelBuilder. bind
 * first sets the separator and the row click, then shows either firmware upgrade details or, when
 * firmware is null, an online or offline status badge. The upgrade branch turns the firmware's
 * upgrade status into a state through DeviceUpgradeUtils, then styles the action button and the
 * version text for that state. Each bind sets the visibility of every view a branch uses, because
 * holders are reused across rows.
 */
package com.ui.access.ui.devices;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.device.Firmware;
import com.privovio.library.ui.base.ModelClickListener;
import com.ui.access.AccessDrawableIds;
import com.ui.access.AccessIds;
import com.ui.access.ColorIds;
import com.ui.access.StringResourceIds;

public abstract class DeviceModel extends EpoxyModelWithHolder<DeviceModel.Holder> {

    /**
     * A null firmware switches the row to the plain online/offline status display.
     */
    public Firmware firmware;

    /**
     * Drawable resource id passed straight to setImageResource;
     * DeviceUpgradeUtils.getDeviceIconRes returns such ids for device model codes.
     */
    int iconRes;

    String name;

    /**
     * Shown as the status when firmware is null; otherwise it decides whether the retry and update
     * actions are enabled or dimmed.
     */
    boolean online;

    /**
     * Displayed only in the up-to-date state; the other states show a version taken from firmware.
     */
    String version;

    public boolean hideLintView;

    public ModelClickListener<DeviceModel> upgradeClickListener;

    public ModelClickListener<DeviceModel> itemClickListener;

    /**
     * Left padding in pixels, applied to the row layout on every bind; 0 clears any indent left by
     * a previous row.
     */
    int paddingStart = 0;

    @Override
    public void bind(DeviceModel.Holder holder) {
        super.bind(holder);
        if (hideLintView) {
            holder.lintView.setVisibility(View.GONE);
        } else {
            holder.lintView.setVisibility(View.VISIBLE);
        }

        if (null != itemClickListener) {
            itemClickListener.setModel(this);
            holder.getView().setOnClickListener(itemClickListener);
        }

        holder.ivDevice.setImageResource(iconRes);
        holder.tvDevice.setText(name);

        Context context = holder.ivDevice.getContext();
        // Baseline for the firmware branch: show the action, version and latest version, hide the
        // status and upgrade icon, and re-enable the action at full opacity; each case below
        // changes only what differs.
        if (null != firmware) {
            holder.tvLatestVersion.setVisibility(View.VISIBLE);
            holder.tvAction.setVisibility(View.VISIBLE);
            holder.tvVersion.setVisibility(View.VISIBLE);

            holder.tvStatus.setVisibility(View.GONE);
            holder.ivUpgrade.setVisibility(View.GONE);
            holder.tvAction.setEnabled(true);
            holder.tvAction.setAlpha(1.0f);

            // For example, a status that is upgrading but neither downloading nor timed out yields
            // RUNNING_UPGRADE and the installing label.
            int state = DeviceUpgradeUtils.getUpgradeState(firmware.getDeviceVersionUpgradeStatus());
            switch (state) {
                case DeviceUpgradeUtils.DOWNLOADING_UPGRADE:
                    holder.tvAction.setTextColor(Color.parseColor("#006fff"));
                    holder.tvAction.setBackground(null);
                    holder.tvAction.setText(StringResourceIds.da_update_downloading);
                    holder.tvVersion.setText(firmware.getLatestVersion());
                    holder.tvVersion.setTextColor(Color.parseColor("#636874"));
                    break;
                case DeviceUpgradeUtils.WAITING_UPGRADE:
                    holder.tvLatestVersion.setVisibility(View.GONE);
                    holder.tvAction.setTextColor(Color.parseColor("#006fff"));
                    holder.tvAction.setBackground(null);
                    holder.tvAction.setText(StringResourceIds.da_update_waiting);
                    holder.tvVersion.setText(firmware.getLatestVersion());
                    holder.tvVersion.setTextColor(Color.parseColor("#636874"));
                    break;
                case DeviceUpgradeUtils.RUNNING_UPGRADE:
                    holder.tvLatestVersion.setVisibility(View.GONE);
                    holder.tvAction.setTextColor(Color.parseColor("#006fff"));
                    holder.tvAction.setBackground(null);
                    holder.tvAction.setText(StringResourceIds.da_update_installing);
                    holder.tvVersion.setText(firmware.getLatestVersion());
                    holder.tvVersion.setTextColor(Color.parseColor("#636874"));
                    break;
                // Failed and timed-out share one layout. Only the reason string differs, and it
                // goes with the latest version into the error template shown in red.
                case DeviceUpgradeUtils.FAILED_UPGRADE:
                case DeviceUpgradeUtils.TIMEOUT_UPGRADE:
                    holder.tvLatestVersion.setVisibility(View.GONE);
                    String reason = state == DeviceUpgradeUtils.FAILED_UPGRADE
                            ? context.getString(StringResourceIds.da_update_fail)
                            : context.getString(StringResourceIds.da_update_timeout);
                    DeviceUpgradeUtils.applyFailedStyle(holder.tvAction, context, false);
                    holder.tvAction.setText(StringResourceIds.da_update_retry);
                    String latestVersion = firmware.getLatestVersion();
                    holder.tvVersion.setText(context.getString(StringResourceIds.update_state_error_without_reason, latestVersion, reason));
                    holder.tvVersion.setTextColor(context.getResources().getColor(ColorIds.red));
                    // Retry works only while the device is online; offline, the button is disabled
                    // and drawn at half opacity.
                    holder.tvAction.setEnabled(online);
                    holder.tvAction.setAlpha(online ? 1.0f : .5f);
                    break;
                case DeviceUpgradeUtils.UP_TO_DATE_UPGRADE:
                    holder.tvLatestVersion.setVisibility(View.GONE);
                    holder.tvAction.setVisibility(View.GONE);
                    // Up to date shows the model's own version field rather than a firmware
                    // version, and hides the action.
                    holder.tvVersion.setText(version);
                    holder.tvVersion.setTextColor(Color.parseColor("#636874"));
                    holder.tvAction.setVisibility(View.GONE);
                    break;
                case DeviceUpgradeUtils.AVAILABLE_UPGRADE:
                    holder.tvAction.setText(context.getString(StringResourceIds.da_update_available));
                    holder.tvAction.setTextColor(Color.parseColor("#006fff"));
                    holder.tvAction.setBackgroundResource(AccessDrawableIds.access_latest_version_bg);
                    // Available shows the current version beside the latest one, plus the upgrade
                    // icon, with the action enabled only when online.
                    holder.tvVersion.setText(firmware.getDeviceCurrentVersion());
                    holder.tvVersion.setTextColor(Color.parseColor("#636874"));

                    holder.ivUpgrade.setVisibility(View.VISIBLE);
                    holder.tvLatestVersion.setVisibility(View.VISIBLE);
                    holder.tvLatestVersion.setText(firmware.getLatestVersion());
                    holder.tvAction.setEnabled(online);
                    holder.tvAction.setAlpha(online ? 1.0f : .5f);
                    break;
            }

            // Running upgrades get no click handler, and clearing it in the else branch keeps a
            // reused view from firing a listener set for another row.
            if (null != upgradeClickListener && DeviceUpgradeUtils.isActionableState(state)) {
                upgradeClickListener.setModel(this);
                holder.tvAction.setOnClickListener(upgradeClickListener);
            } else {
                holder.tvAction.setOnClickListener(null);
            }
        } else {
            holder.tvLatestVersion.setVisibility(View.GONE);
            holder.tvAction.setVisibility(View.GONE);
            holder.tvVersion.setVisibility(View.GONE);

            holder.tvStatus.setVisibility(View.VISIBLE);
            String status;
            if (online) {
                holder.tvStatus.setTextColor(Color.parseColor("#1cd483"));
                status = context.getString(StringResourceIds.uum_door_device_online).toUpperCase();
            } else {
                holder.tvStatus.setTextColor(Color.parseColor("#ff3420"));
                status = context.getString(StringResourceIds.uum_door_device_offline).toUpperCase();
            }

            holder.tvStatus.setText(status);
        }

        // Only the start padding varies; the other three sides are forced to 0 on every bind.
        holder.layout.setPadding(paddingStart, 0, 0, 0);
    }

    /**
     * bind reads all nine fields, so each must be found by DeviceModel$Holder_ViewBinding.
     */
    public static class Holder extends BaseEpoxyHolder {

        @BindView(AccessIds.layout)
        public View layout;

        @BindView(AccessIds.ivDevice)
        public ImageView ivDevice;

        @BindView(AccessIds.ivUpgrade)
        public ImageView ivUpgrade;

        @BindView(AccessIds.tvAction)
        public TextView tvAction;

        @BindView(AccessIds.tvDevice)
        public TextView tvDevice;

        @BindView(AccessIds.tvStatus)
        public TextView tvStatus;

        @BindView(AccessIds.tvLatestVersion)
        public TextView tvLatestVersion;

        @BindView(AccessIds.tvVersion)
        public TextView tvVersion;

        @BindView(AccessIds.lintView)
        public View lintView;
    }
}
