/*
 * Gson model of project settings; SerializedName maps each snake_case key, and firebaseURL is the
 * one nullable field.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class ProjectInfo(
    @SerializedName("project_number")
    val projectNumber: String,
    @SerializedName("firebase_url")
    val firebaseURL: String? = null,
    @SerializedName("project_id")
    val projectID: String,
    @SerializedName("storage_bucket")
    val storageBucket: String
)
