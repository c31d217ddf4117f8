package com.privovio.identification.ui.credentials

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.WorkerData

/**
 * State of the credentials screen: the signed-in worker's credentials, the request loading them
 * (isLoading asks for the list spinner) and the last loss report.
 */
data class CredentialsState(
    val data: List<WorkerData>? = null,
    val workerDataRequest: Async<JsonResult<List<WorkerData>>> = Uninitialized,
    val isLoading: Boolean = false,
    val reportResult: Async<JsonResult<Void>> = Uninitialized
) : MvRxState
