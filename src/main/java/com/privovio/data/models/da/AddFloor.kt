/*
 * Parcelable floor entry whose id defaults to null, so a name alone builds one.
 */
package com.privovio.data.models.da

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddFloor(
    var name: String,
    val id: String? = null
) : Parcelable
