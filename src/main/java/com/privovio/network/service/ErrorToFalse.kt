/*
 * Turns any Throwable into false, discarding it, for onErrorReturn chains.
 */
package com.privovio.network.service

import io.reactivex.functions.Function

internal object ErrorToFalse : Function<Throwable, Boolean> {
    override fun apply(it: Throwable): Boolean {
        return false
    }

}
