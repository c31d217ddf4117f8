/*
 * State of the PIN dialog: target user, existing PIN, required length (8 unless given), last
 * message and save request progress.
 */
package com.privovio.user.ui.detail.dialog

import app.args.PinCodeArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult

data class PinCodeSetViewState(
    val userId: String?=null,
    val defaultPinCode: String?=null,
    val defaultPinCodeLimit: Int = 8,
    val msg: String?=null,
    val savePinCodeRequest: Async<JsonResult<String>> = com.airbnb.mvrx.Uninitialized
) : MvRxState {

    /**
     * MvRx uses this to build the first state from the fragment's PinCodeArgs.
     */
    constructor(args: PinCodeArgs) : this(args.userId,args.pinCodeValue,args.pinCodeLimit)
}
