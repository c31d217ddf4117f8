package com.privovio.basebusiness.rx

import com.privovio.basebusiness.result.scheduler
import io.reactivex.Observable

/** io -> main (the scheduler transformer) under the name access's callers import. */
fun <T> Observable<T>.applySchedulers(): Observable<T> = scheduler()
