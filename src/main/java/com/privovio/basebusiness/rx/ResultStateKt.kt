package com.privovio.basebusiness.rx

import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.JsonResult
import io.reactivex.Observable

// The name systemlog calls for errorCheck() on a result stream.  [written by systemlog]

/** Turns a result whose code is not success into an error, like [errorCheck]. */
fun <T : JsonResult<*>> Observable<T>.withResultState(): Observable<T> = errorCheck()
