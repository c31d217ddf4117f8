package com.privovio.visitor.ui.edit

import m.a.b0.d

/**
 * Same as SilentErrorHandler: every throwable is dropped unlogged.
 */
object SilentErrorHandlerSecond : d<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
