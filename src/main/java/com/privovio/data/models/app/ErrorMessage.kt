/*
 * Holds an error id and its en-US text; isEmpty reports whether that text is null or zero-length.
 */
package com.privovio.data.models.app

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    var id: String,
    @SerializedName("en-US") val enName: String
) {
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(enName)
    }
}
