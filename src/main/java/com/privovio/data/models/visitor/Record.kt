/*
 * Holds one visitor record that Gson reads from JSON, pairing a text time with a numeric
 * time_stamp and an out flag.
 */
package com.privovio.data.models.visitor

import com.google.gson.annotations.SerializedName

data class Record(
    @SerializedName("name")
    val name: String,
    @SerializedName("out")
    val out: Boolean,
    @SerializedName("time")
    val time: String,
    @SerializedName("time_stamp")
    val timeStamp: Long,
    @SerializedName("visitor_id")
    val visitorId: String
)
