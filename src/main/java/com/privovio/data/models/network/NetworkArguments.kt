/*
 * Bundles a WifiInfo with an isBlockTab flag, false by default, as a generated Parcelable.
 */
package com.privovio.data.models.network

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NetworkArguments(val info: WifiInfo, val isBlockTab: Boolean = false): Parcelable
