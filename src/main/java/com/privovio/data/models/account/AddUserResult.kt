/*
 * Gson result of adding a user: worker info read from the worker_info key plus activation data,
 * both nullable.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.user.CompanyWorkerInfo

data class AddUserResult(
    @SerializedName("worker_info")    val workerInfo: CompanyWorkerInfo? = null,
    val activation: Activation? = null
)
