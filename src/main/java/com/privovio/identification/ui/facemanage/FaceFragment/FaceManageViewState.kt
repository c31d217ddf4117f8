/*
 * Holds the face-list screen state: site and status come from FaceRecognitionsArg, while the list
 * starts empty and the request starts Uninitialized.
 */
package com.privovio.identification.ui.facemanage.FaceFragment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.facepp.FaceManageResult

data class FaceManageViewState(
    val siteId: String?,
    val requireStatus: String,
    val faceRecognitionList: List<FaceManageResult> = emptyList(),
    val faceRecognitionsRequest: Async<List<FaceManageResult>> = Uninitialized,
    val showLoading: Boolean = false
) : MvRxState {
    constructor(args: FaceRecognitionsArg) : this(args.siteId, args.requireStatus)
}
