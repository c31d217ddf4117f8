/*
 * Pairs one agent's details with its online flag and a list of UahList entries, all read from JSON
 * by Gson.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

data class AgentList(

	@field:SerializedName("agent")
	val agent: Agent? = null,

	@field:SerializedName("is_online")
	val isOnline: Boolean = false,

	@field:SerializedName("uah_list")
	val uahList: List<UahList>  = emptyList()
)
