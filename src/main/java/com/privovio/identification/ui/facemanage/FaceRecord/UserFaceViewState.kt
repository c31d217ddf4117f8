/*
 * Screen state for one user's face list; the UserFaceViewArg constructor lets MvRx build the first
 * state from the screen argument.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class UserFaceViewState(
    val userId: String,
    val userName: String,
    val userFaces: List<FaceInfo> = listOf(),
    val userFaceRequest: Async<List<FaceInfo>> = Uninitialized,
) : MvRxState {

    constructor(agrs: UserFaceViewArg) : this(agrs.userId ?: "", agrs.userName)

}
