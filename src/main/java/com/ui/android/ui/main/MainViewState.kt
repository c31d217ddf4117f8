package com.ui.android.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.app.AnnouncementBean

/**
 * State of the main screen: the unread count on the notifications tab, whether the screen was
 * opened from a push message (then the notifications tab is selected), whether the screen should
 * close, and the announcement request. Every change posts an invalidate, which also shows the
 * next queued tip dialog.
 */
data class MainViewState(
    val unread: Int = 0,
    val enterFromMessage: Boolean = false,
    val data: Boolean = false,
    val announcementRequest: Async<JsonResult<AnnouncementBean>> = Uninitialized,
    val pendingTipCount: Int = 0
) : MvRxState
