/*
 * Mutable door-policy model: nullable permission data plus first-person-in and status flags.
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

data class DoorPolicy(
    @SerializedName("data")
    var data: Data?,
    @SerializedName("enable_first_person_in")
    var enableFirstPersonIn: Boolean,
    @SerializedName("status")
    var status: Boolean
)
