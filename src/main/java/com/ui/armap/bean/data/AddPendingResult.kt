/*
 * Holds a single string id that Gson maps from the JSON key unique_id.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

data class AddPendingResult(
    @SerializedName("unique_id")
    val uniqueId:String)
