/*
 * Immutable MvRx screen state for a capture list, holding the async request for capture records,
 * the log sources shown, and loading, paging and limit flags.
 */
package com.ui.systemlog.ui.capture

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.access.AccessCaptureInfoBean
import com.privovio.data.models.log.LogSource

data class CaptureListViewState(
    val captureRequest: Async<List<AccessCaptureInfoBean>> = Uninitialized,
    val captureHits: List<LogSource> = emptyList(),
    val showLoading: Boolean = false,
    val noMore: Boolean = true,
    val update: Boolean = false,
    val captureVideoLimit: Int? = null,
) : MvRxState
