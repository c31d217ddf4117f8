/*
 * Parcelable argument carrying the id and optional status filter.
 */
package com.privovio.network.ui.wifi.iot.general.devices

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IotDevicesArg(val id: String, val status: List<Int>?) : Parcelable
