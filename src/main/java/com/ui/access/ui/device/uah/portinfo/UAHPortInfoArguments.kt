/*
 * Parcelable arguments holding optional device extras, device, location and controller ids, port
 * name and hub version.
 */
package com.ui.access.ui.device.uah.portinfo

import android.os.Parcelable
import com.privovio.data.models.device.DeviceConfigExtras
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UAHPortInfoArguments(
    val extras: DeviceConfigExtras?,
    val deviceId: String,
    val locationId: String,
    val portName: String,

    val hubVersion: String,
    val controllerId: String
) : Parcelable
