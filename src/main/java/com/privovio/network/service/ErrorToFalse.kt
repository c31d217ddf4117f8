package com.privovio.network.service

import m.a.b0.f_2

/**
 * Turns any error into false so the availability stream ends with a value instead of an error.
 */
internal object ErrorToFalse : f_2<Throwable, Boolean> {
    override fun apply(it: Throwable): Boolean {
        return false
    }

}
