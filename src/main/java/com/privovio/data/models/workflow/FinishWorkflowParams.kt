/*
 * Gson body reporting an activity's result, with extras as any object or null; TASK_SUCCESS is one
 * result value.
 */
package com.privovio.data.models.workflow

import com.google.gson.annotations.SerializedName

data class FinishWorkflowParams(
    @SerializedName("activity_id") val activityId: String,
    @SerializedName("result") val result: String,
    @SerializedName("extras") val extras: Any?
) {
    companion object {
        const val TASK_SUCCESS = "task_success"
    }
}
