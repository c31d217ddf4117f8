package com.privovio.network.api

import com.privovio.data.models.JsonResult
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.CompletableSource

/**
 * Maps any void result to Completable.complete(), ignoring the payload, so callers only see
 * completion or error.
 */
internal object VoidResultCompleter : Function<JsonResult<Void>, CompletableSource> {
    override fun apply(it: JsonResult<Void>): Completable {
        return Completable.complete()
    }

}
