package com.ui.android.ui.qr.loginauthorization

import com.privovio.data.models.JsonResult
import io.reactivex.functions.Consumer

/**
 * Receives the result of the exit cancel request and discards it, so nothing reacts to its
 * success.
 */
internal object LoginSuccessConsumer: Consumer<JsonResult<Void>> {
    override fun accept(result: JsonResult<Void>) {
        // Nothing here
    }
}
