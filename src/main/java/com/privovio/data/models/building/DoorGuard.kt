/*
 * Holds one worker record parsed by Gson and derives the names to show: a non-empty display_name
 * takes precedence over the separate first, last and full name fields.
 */
package com.privovio.data.models.building

import com.google.gson.annotations.SerializedName

data class DoorGuard (

	@SerializedName("avatar") val avatar : String,
	@SerializedName("login") val email : String,
	@SerializedName("first_name") val firstName : String,
	@SerializedName("last_name") val lastName : String,
	@SerializedName("name") val name : String,
	@SerializedName("display_name") val display_name : String?,
	@SerializedName("role_worker_id") val roleWorkerId : String,
	@SerializedName("type") val type : String,
	@SerializedName("unique_id") val workerId : String
) {
	fun getShowFirstName(): String{
		if (display_name.isNullOrEmpty())
			return firstName
		// Splits on single spaces, so "Ana Maria Cruz" shows first name "Ana" and, in
		// getShowLastName, last name "Maria"; "Cruz" is dropped.
		val firstIndexOf = display_name.split(" ")
		if (firstIndexOf.isNotEmpty()) {
			return firstIndexOf[0]
		}
		return ""
	}

	fun getShowLastName(): String{
		if (display_name.isNullOrEmpty())
			return lastName
		val firstIndexOf = display_name.split(" ")
		// A one-word display_name yields an empty last name instead of falling back to lastName.
		if (firstIndexOf.size>=2) {
			return firstIndexOf[1]
		}
		return ""
	}

	fun getShowName(): String{
		if (display_name.isNullOrEmpty())
			return name
		else
			return display_name
	}
}
