/*
 * Strips the CacheResult wrapper and returns its JsonResult payload, so getHostDevices emits the
 * same type whether data was cached or fetched.
 */
package com.privovio.network.api

import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.zchu.rxcache.data.CacheResult
import io.reactivex.functions.Function

object HostDeviceMapper : Function<CacheResult<JsonResult<List<HostDeviceParam>>>, JsonResult<List<HostDeviceParam>>> {
    override fun apply(t: CacheResult<JsonResult<List<HostDeviceParam>>>): JsonResult<List<HostDeviceParam>> {
        return t.data
    }
}
