package com.privovio.data.models.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One credential record of a worker, as the worker data list returns it: type tells which kind
 * ("user_nfc", "user_face"); an NFC record carries the card's note, token and nfc_id, and its
 * status (1 or 4 allow reporting the card lost, 3 is lost).
 */
@Parcelize
data class WorkerData(
    val type: String? = null,
    val value: Int = 0,
    val status: Int = 0,
    val note: String? = null,
    val token: String? = null,
    val nfc_id: String? = null
) : Parcelable
