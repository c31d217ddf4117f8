/*
 * Parcelable screen arguments carrying the site id and list status for the initial state.
 */
package com.privovio.identification.ui.facemanage.FaceFragment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceRecognitionsArg(
    val siteId: String,
    val requireStatus: String
) : Parcelable
