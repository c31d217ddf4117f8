/*
 * Maps a device's firmware upgrade status to a numeric code and a device type string to a drawable
 * resource ID.
 */
package com.privovio.basebusiness.helpers;

import com.privovio.basebusiness.DrawableRes;
import com.privovio.data.models.device.DeviceVersionUpgradeStatus;

public class DeviceUpgradeUtils {
    public static int getUpgradeStatusCode(DeviceVersionUpgradeStatus status) {
        if (status != null) {
            boolean isWaiting = status.isWaiting();
            boolean isUpgrading = status.isUpgrading();
            boolean isFailed = status.getFailed();
            boolean isTimedOut = status.getTimedOut();

            // Checks run in priority order, so waiting wins over every other flag.
            if (isWaiting) return 5;  // Pending
            if (isUpgrading && !isTimedOut) return 0;  // Upgrading
            if (isUpgrading && isTimedOut) return 2;  // Timeout
            // Reaching here means both waiting and upgrading are false, so this line or the next
            // always returns, and 4 is returned only for a null status.
            if (!isWaiting && !isUpgrading && isFailed) return 1;  // Failed
            if (!isWaiting && !isUpgrading && !isFailed) return 3;  // Success
        }
        return 4;  // Unavailable
    }

    public static int getDeviceIconRes(String deviceType){
        // Unlisted types get the same icon as "UDMPRO"; a null type throws NullPointerException.
        switch (deviceType) {
            case "UDMPRO":
                return DrawableRes.ic_da_agent_udmpro;
            case "UDA":
                return DrawableRes.ic_da_pro_128dp;
            case "UAH":
                return DrawableRes.ic_da_hub_128dp;
            case "UDA-LITE":
                return DrawableRes.ic_da_lite_128dp;
            default:
                return DrawableRes.ic_da_agent_udmpro;
        }
    }
}
