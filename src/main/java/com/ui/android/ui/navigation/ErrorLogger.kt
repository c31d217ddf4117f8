/*
 * RxJava error consumer that prints each received throwable's stack trace.
 */
package com.ui.android.ui.navigation

object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(obj: Throwable) {
        obj.printStackTrace()
    }
}
