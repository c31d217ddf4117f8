package com.privovio.basebusiness.result

import com.privovio.data.models.JsonResult
import io.reactivex.Observable

// More names the feature parts (systemlog) call for errorCheck(), in both forms.  [written by systemlog]

/** Turns a result whose code is not success into an error, like [errorCheck]. */
fun <T : JsonResult<*>> Observable<T>.transformResult(): Observable<T> = errorCheck()

/** Subscribes on the io scheduler and delivers on the main thread, like [scheduler]. */
fun <T> applyLoadingSchedulers(observable: Observable<T>): Observable<T> = observable.scheduler()
