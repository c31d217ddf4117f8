/*
 * Gson wrapper whose list may be null when the response omits it.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import com.google.gson.annotations.SerializedName

data class FaceInfoList(
    @SerializedName("list") val list: List<FaceInfo>?
)
