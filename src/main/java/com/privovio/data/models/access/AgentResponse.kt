/*
 * Gson model pairing a returned code with a video_token object from a response.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class AgentResponse(
    @SerializedName("returned_code")
    val returnedCode: Int,
    @SerializedName("video_token")
    val videoToken: TwilloTokensResult
)
