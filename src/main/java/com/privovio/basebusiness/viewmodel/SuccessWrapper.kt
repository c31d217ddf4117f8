/*
 * Maps each emitted item and wraps it in Success; e.g. 3 with mapper it * 2 gives Success(6).
 */
package com.privovio.basebusiness.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import io.reactivex.functions.Function

internal class SuccessWrapper<T, V>(private val mapper: (T) -> V) : Function<T, Async<V>> {
    override fun apply(t: T & Any): Async<V> = Success(mapper(t))
}
