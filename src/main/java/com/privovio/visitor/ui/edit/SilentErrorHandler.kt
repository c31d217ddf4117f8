package com.privovio.visitor.ui.edit

import m.a.b0.d

/**
 * Drops every throwable, with no logging at all.
 */
object SilentErrorHandler : d<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
