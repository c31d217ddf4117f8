/*
 * Groups a location with its agent list, both defaulting to empty values when not passed.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class DeviceLocation(
    @SerializedName("agent_list")
    val agentList: List<AgentList> = listOf(),
    @SerializedName("location")
    val location: Location = Location()
)
