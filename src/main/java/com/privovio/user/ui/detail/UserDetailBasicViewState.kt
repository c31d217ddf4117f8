package com.privovio.user.ui.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.CompanyWorkerInfo

/**
 * (The detail state without the args constructor; the screen uses UserDetailViewState.) userId may be null, and is passed to the worker info request unchanged; each Async field tracks
 * one request on the detail screen.
 */
data class UserDetailBasicViewState(
	val userId: String? = null,
	val showLoading: Boolean = false,
	val update: Boolean = false,
	val info: CompanyWorkerInfo? = null,
	val infoRequest: Async<CompanyWorkerInfo> = Uninitialized,
	val resetPswRequest: Async<Unit> = Uninitialized,
	val expirePswRequest: Async<Unit> = Uninitialized,
	val delRequest: Async<Unit> = Uninitialized,
	val unlockRequest: Async<Unit> = Uninitialized,
	val resetRequest: Async<Unit> = Uninitialized,
	val enableRequest: Async<Unit> = Uninitialized,
	val deactivateRequest: Async<Unit> = Uninitialized,
	val activateRequest: Async<Unit> = Uninitialized
) : MvRxState
