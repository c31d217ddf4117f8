package com.privovio.data.models.idp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One choice of a template form: value is what is sent back, label what is shown.
 */
@Parcelize
data class AppOption(
    var value: String = "",
    var label: String = ""
) : Parcelable
