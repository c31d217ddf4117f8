/*
 * Gson TypeToken that keeps the generic JsonResult<List<HostDeviceParam>> type through erasure for
 * cache deserialization.
 */
package com.privovio.network.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam

class HostDeviceListType : TypeToken<JsonResult<List<HostDeviceParam>>>()
