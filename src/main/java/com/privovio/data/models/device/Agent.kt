/*
 * Holds one device agent's descriptive record as Gson reads it from JSON. Each property is bound
 * to a snake_case key through its backing field. The class has no logic of its own, and AgentList
 * carries it as a nullable field.
 */
package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON keeps its default. That default is an empty string, or null for the three
 * update-time fields, which are kept as unparsed strings.
 */
data class Agent(

	@field:SerializedName("creator_id")
	val creatorId: String = "",

	@field:SerializedName("creator_name")
	val creatorName: String = "",

	@field:SerializedName("device_type")
	val deviceType: String = "",

	@field:SerializedName("firmware")
	val firmware: String = "",

	@field:SerializedName("firmware_update_time")
	val firmwareUpdateTime: String? = null,

	@field:SerializedName("hardware_type")
	val hardwareType: String = "",

	@field:SerializedName("hostname")
	val hostname: String = "",

	@field:SerializedName("lan_ip")
	val lanIp: String = "",

	@field:SerializedName("location_id")
	val locationId: String = "",

	@field:SerializedName("mac")
	val mac: String = "",

	@field:SerializedName("os")
	val os: String = "",

	@field:SerializedName("platform")
	val platform: String = "",

	@field:SerializedName("platform_version")
	val platformVersion: String = "",

	@field:SerializedName("resource_name")
	val resourceName: String = "",

	@field:SerializedName("revision")
	val revision: String = "",

	@field:SerializedName("revision_update_time")
	val revisionUpdateTime: String? = null,

	@field:SerializedName("unique_id")
	val uniqueId: String = "",

	@field:SerializedName("version")
	val version: String = "",

	@field:SerializedName("version_update_time")
	val versionUpdateTime: String? = null,

	@field:SerializedName("wan_ip")
	val wanIp: String = "",

	@field:SerializedName("worker_id")
	val workerId: String = ""
)
