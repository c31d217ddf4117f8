package com.ui.android.ui.navigation

/**
 * Only prints the stack trace; the error is not rethrown or shown.
 */
object ErrorLogger : m.a.b0.d<Throwable> {
    override fun accept(obj: Throwable) {
        obj.printStackTrace()
    }
}
