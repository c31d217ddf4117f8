/*
 * Wraps a list of AddFloor in one Parcelable so the whole list travels together.
 */
package com.privovio.data.models.da

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddFloorArgs(
    val floors: List<AddFloor>
) : Parcelable
