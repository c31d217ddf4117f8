/*
 * Turns a device's firmware upgrade status into one of seven integer states and styles TextViews
 * for them. getUpgradeState does the decoding, needsUpgradeAction and isActionableState sort its
 * results, and DeviceModel.bind switches on them. Other helpers pick a device icon from a model
 * code and set colors, backgrounds and compound drawables on update buttons.
 */
package com.ui.access.ui.devices;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.device.DeviceVersionUpgradeStatus;
import com.ui.access.AccessDrawableIds;
import com.ui.access.ColorIds;
import com.ui.access.StringResourceIds;

public class DeviceUpgradeUtils {

    public static final int UP_TO_DATE_UPGRADE = 4;
    public static final int DOWNLOADING_UPGRADE = 6;
    public static final int RUNNING_UPGRADE = 0;
    public static final int FAILED_UPGRADE = 1;
    public static final int TIMEOUT_UPGRADE = 2;
    public static final int AVAILABLE_UPGRADE = 3;
    public static final int WAITING_UPGRADE = 5;

    /**
     * True for the downloading, failed, timed-out and available states, and false for running,
     * up-to-date and waiting; a null status means up to date and so gives false.
     */
    public static boolean needsUpgradeAction(DeviceVersionUpgradeStatus upgradeStatus) {
        int state = getUpgradeState(upgradeStatus);
        return state != RUNNING_UPGRADE
                && state != UP_TO_DATE_UPGRADE
                && state != WAITING_UPGRADE;
    }

    /**
     * Checks run in priority order: waiting beats everything, then upgrading splits into
     * downloading, running or timed-out, and only a status that is not upgrading can be failed;
     * anything else means an update is available. Example: upgrading true, downloading false and
     * timedOut true give TIMEOUT_UPGRADE. Null means up to date.
     */
    public static int getUpgradeState(DeviceVersionUpgradeStatus upgradeStatus) {
        if (upgradeStatus != null) {
            boolean readyForUpgrade = upgradeStatus.isWaiting();
            boolean isUpgrading = upgradeStatus.isUpgrading();
            boolean failed = upgradeStatus.getFailed();
            boolean timedOut = upgradeStatus.getTimedOut();
            boolean downloading = upgradeStatus.isDownloading();
            if (readyForUpgrade) {
                return DeviceUpgradeUtils.WAITING_UPGRADE;
            } else if (isUpgrading && downloading) {
                return DeviceUpgradeUtils.DOWNLOADING_UPGRADE;
            } else if (isUpgrading && !timedOut) {
                return DeviceUpgradeUtils.RUNNING_UPGRADE;
            } else if (isUpgrading) {
                return DeviceUpgradeUtils.TIMEOUT_UPGRADE;
            } else if (failed) {
                return DeviceUpgradeUtils.FAILED_UPGRADE;
            } else {
                return DeviceUpgradeUtils.AVAILABLE_UPGRADE;
            }
        }
        return DeviceUpgradeUtils.UP_TO_DATE_UPGRADE;
    }

    public static int getDeviceIconRes(String deviceModel) {
        // deviceModel must be non-null, because switching on a null String throws
        // NullPointerException; unmatched codes fall back to the same icon as UDMPRO.
        switch (deviceModel) {
            case "UDMPRO":
                return AccessDrawableIds.ic_da_agent_udmpro;
            case "UCKG2":
                return AccessDrawableIds.ic_da_agent_ck;
            case "UDM":
                return AccessDrawableIds.ic_da_agent_udm;
            case "UCKP":
                return AccessDrawableIds.ic_da_agent_ckp;
            case "UDA":
                return AccessDrawableIds.ic_da_pro_40dp;
            case "UAH":
                return AccessDrawableIds.ic_da_hub_40dp;
            case "UDA-LITE":
                return AccessDrawableIds.ic_da_lite_40dp;
            default:
                return AccessDrawableIds.ic_da_agent_udmpro;
        }
    }

    public static void applyLatestVersionStyle(TextView textView, Context context) {
        textView.setTextColor(Color.parseColor("#006fff"));
        textView.setBackgroundResource(AccessDrawableIds.access_latest_version_bg);
        // The padding is converted from 8dp to pixels for the current display, and the upgrade
        // mark is placed on the left.
        textView.setCompoundDrawablePadding(AppUtils.dpToPixels(context,8f));
        textView.setCompoundDrawablesWithIntrinsicBounds(AccessDrawableIds.ic_upgrade_mark, 0, 0, 0);
    }

    public static void applyRetryStyle(TextView textView, Context context) {
        applyFailedStyle(textView, context, false);
        textView.setText(StringResourceIds.da_update_retry);
    }

    public static void applyFailedStyle(TextView textView, Context context, boolean setContent) {
        textView.setBackgroundResource(AccessDrawableIds.access_update_failed_bg);
        textView.setTextColor(context.getResources().getColor(ColorIds.red));
        textView.setCompoundDrawablePadding(AppUtils.dpToPixels(context,4f));
    }

    /**
     * Undoes the latest-version and failed styles: no background, the default action color and no
     * compound drawables.
     */
    public static void resetStyle(TextView textView, Context context) {
        textView.setBackgroundResource(0);
        textView.setTextColor(Color.parseColor("#006fff"));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Only RUNNING_UPGRADE is excluded, so the up-to-date and waiting states still count as
     * actionable.
     */
    public static boolean isActionableState(int state) {
        return state != RUNNING_UPGRADE;
    }
}
