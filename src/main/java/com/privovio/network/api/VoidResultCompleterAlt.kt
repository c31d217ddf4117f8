package com.privovio.network.api

import com.privovio.data.models.JsonResult
import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.CompletableSource

/**
 * Same mapping as VoidResultCompleter: the void payload is dropped and Completable.complete() is returned for every
 * result.
 */
internal object VoidResultCompleterAlt : Function<JsonResult<Void>, CompletableSource> {
    override fun apply(it: JsonResult<Void>): Completable {
        return Completable.complete()
    }

}
