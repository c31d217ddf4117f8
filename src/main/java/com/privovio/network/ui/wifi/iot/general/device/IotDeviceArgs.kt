/*
 * Parcelable wrapper that carries the IotDevice to display into the device screen.
 */
package com.privovio.network.ui.wifi.iot.general.device

import android.os.Parcelable
import com.privovio.network.repository.models.IotDevice
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IotDeviceArgs(val iotDevice: IotDevice) : Parcelable
