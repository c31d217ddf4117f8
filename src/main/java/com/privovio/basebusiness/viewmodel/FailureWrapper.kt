/*
 * Turns a stream error into an MvRx Fail so onErrorReturn can emit it as state.
 */
package com.privovio.basebusiness.viewmodel

import com.airbnb.mvrx.Fail
import io.reactivex.functions.Function

internal object FailureWrapper : Function<Throwable, Fail<Nothing>> {
    override fun apply(t: Throwable): Fail<Nothing> = Fail(t)
}
