/*
 * Parcelable wrapper holding a recovery token, which Gson reads from the "recoveryToken" key.
 */
package com.privovio.data.models.account

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Properties(
    @SerializedName("recoveryToken")
    val recoveryToken: RecoveryToken
) : Parcelable
