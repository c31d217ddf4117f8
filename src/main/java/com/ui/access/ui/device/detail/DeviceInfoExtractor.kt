/*
 * Rx mapping step that unwraps a JsonResult's data, throwing NoSuchElementException on null so the
 * stream errors instead of emitting null.
 */
package com.ui.access.ui.device.detail

import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceInfo
import java.util.NoSuchElementException

internal object DeviceInfoExtractor : io.reactivex.functions.Function<JsonResult<DeviceInfo>, DeviceInfo> {
	override fun apply(it: JsonResult<DeviceInfo>): DeviceInfo {
		return it.data ?: throw NoSuchElementException()
	}
}
