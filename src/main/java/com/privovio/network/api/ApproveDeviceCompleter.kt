/*
 * Maps any JsonResult<Void> to an already-completed Completable, so approveIotDevice's
 * flatMapCompletable ends once a response passes.
 */
package com.privovio.network.api

import com.privovio.data.models.JsonResult
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object ApproveDeviceCompleter : Function<JsonResult<Void>, CompletableSource> {
    override fun apply(t: JsonResult<Void>): Completable {
        return Completable.complete()
    }
}
