/*
 * Gson model for one client entry: its ClientInfo, plus OauthClient and APIKey lists read from
 * oauth_client and api_key.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class Client (
    @SerializedName("client_info" ) val clientInfo : ClientInfo,
    @SerializedName("oauth_client") val oauthClient: List<OauthClient>,
    @SerializedName("api_key") val apiKey: List<APIKey>
)
