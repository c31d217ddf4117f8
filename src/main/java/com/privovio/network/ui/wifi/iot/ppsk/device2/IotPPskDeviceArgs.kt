/*
 * Parcelable bundle of the Wi-Fi id, key id and optional preloaded device, carried in fragment
 * arguments.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device2

import android.os.Parcelable
import com.privovio.network.repository.models.IotPPskDeviceBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IotPPskDeviceArgs(val wifiId: String?, val keyId: String?, val device: IotPPskDeviceBean?): Parcelable
