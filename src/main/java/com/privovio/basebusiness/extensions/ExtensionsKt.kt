package com.privovio.basebusiness.extensions

import com.privovio.basebusiness.result.scheduler
import io.reactivex.Observable

// The names systemlog's capture screen imports from this package.  [written by systemlog]

/** Subscribes on the io scheduler and delivers on the main thread, like [scheduler]. */
fun <T> Observable<T>.applySchedulers(): Observable<T> = scheduler()

/** A mutable copy of the map. */
fun <K, V> Map<K, V>.toMutable(): MutableMap<K, V> = toMutableMap()
