/*
 * Announcement read from JSON, with the uniqueId key filling uniqueID; its end time decides
 * whether it is active.
 */
package com.privovio.data.models.app

import com.google.gson.annotations.SerializedName

data class AnnouncementBean(
    val id: Long,
    @SerializedName("uniqueId")
    val uniqueID: String,
    val category: String,
    val title: String?,
    val message: String?,
    val linkEnabled: Boolean,
    val linkText: String,
    val linkAddress: String?,
    val startTime: Long,
    val endTime: Long,
    val timeZone: String
) {
    // An end time of zero or less means the announcement never expires
    fun isActive(): Boolean {
        // With endTime 0 it stays active; a positive endTime of 1000 milliseconds is already past,
        // so it is inactive.
        return endTime > System.currentTimeMillis() || endTime <= 0
    }

    companion object {
        const val CATEGORY_ALERT = "Alert"
        const val CATEGORY_INFORMATION = "Information"
        const val CATEGORY_UPDATE = "Update"
    }
}
