package com.privovio.basebusiness.result

import com.privovio.data.models.JsonResult
import io.reactivex.Observable

/**
 * A request as MvRx's execute reads it: a JsonResult that is not a success fails the stream, so
 * the state gets Fail instead of a Success holding an error. (Written by identification; user and
 * location call it too.)
 */
fun <T : JsonResult<*>> Observable<T>.toAsync(): Observable<T> = errorCheck()

/**
 * A combined stream, moved to the io thread and back to the main thread for execute.
 */
fun <T> Observable<T>.toAsyncResult(): Observable<T> = scheduler()
