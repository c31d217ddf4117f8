package com.privovio.basebusiness.result

import com.privovio.data.models.JsonResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

// The names the feature parts call for the stream helpers above (scheduler(), errorCheck()), in
// both their forms: as an extension and with the stream as the argument.  [written by shell]

/** Subscribes on the io scheduler and delivers on the main thread, like [scheduler]. */
@JvmName("applySchedulersOnStream")
fun <T> Observable<T>.applySchedulers(): Observable<T> = scheduler()

fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.scheduler()

/** A result that is not a success becomes an error, like [errorCheck]. */
@JvmName("checkResultOnStream")
fun <T : JsonResult<*>> Observable<T>.checkResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> checkResult(observable: Observable<T>): Observable<T> = observable.errorCheck()

@JvmName("handleResultOnStream")
fun <T : JsonResult<*>> Observable<T>.handleResult(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> handleResult(observable: Observable<T>): Observable<T> = observable.errorCheck()

fun <T : JsonResult<*>> Observable<T>.applyResultTransform(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> Observable<T>.transform(): Observable<T> = errorCheck()

fun <T : JsonResult<*>> asAsync(observable: Observable<T>): Observable<T> = observable.errorCheck()

/** Moves the work of the stream to the io scheduler. */
fun <T> Observable<T>.toDataStream(): Observable<T> = subscribeOn(Schedulers.io())
