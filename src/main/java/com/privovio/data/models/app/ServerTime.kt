/*
 * Wraps the server clock value that Gson reads from the server_time key.
 */
package com.privovio.data.models.app

import com.google.gson.annotations.SerializedName

data class ServerTime(@SerializedName("server_time") val serverTime: Long)
