/*
 * Rx flatMap step that drops a JsonResult<String> response and continues with an already-completed
 * Completable.
 */
package com.ui.access.ui.device.detail

import com.privovio.data.models.JsonResult
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal object EmptyCompletable : io.reactivex.functions.Function<JsonResult<String>, CompletableSource> {
	override fun apply(t: JsonResult<String>): CompletableSource = Completable.complete()

}
