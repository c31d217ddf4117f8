/*
 * Combines a device state count result and an upgrade result into one number: the offline device
 * count plus one if any upgrade result lists at least one device.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.DeviceStateCount
import com.privovio.data.models.device.DeviceUpgradeResult
import io.reactivex.functions.BiFunction

class DeviceCountCombiner : BiFunction<JsonResult<DeviceStateCount>, JsonResult<List<DeviceUpgradeResult>>, Int> {

    override fun apply(
        count: JsonResult<DeviceStateCount>,
        upgrade: JsonResult<List<DeviceUpgradeResult>>
    ): Int {
        var totalCount = 0
        // Null data or null offline_devices leaves the offline part at 0, so a failed count result
        // still lets the upgrade part add its 1.
        count.data?.run {
            offline_devices?.run {
                totalCount += this.count
            }
        }
        // Only the first upgradable device is counted, which is enough to signal pending upgrades
        upgrade.data?.forEach { data ->
            data.devices.forEach { _ ->
                totalCount++
                return totalCount
            }
        }
        // E.g. 3 offline devices and two upgrade results holding 2 devices each gives 3 + 1 = 4;
        // with no listed devices it stays 3.
        return totalCount
    }
}
