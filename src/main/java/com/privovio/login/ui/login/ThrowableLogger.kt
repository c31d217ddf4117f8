/*
 * Rx error handler that prints each throwable's stack trace; LoginFragment's input watcher uses
 * it.
 */
package com.privovio.login.ui.login

internal object ThrowableLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
