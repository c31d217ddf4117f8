package com.privovio.visitor.ui.edit

import io.reactivex.functions.Consumer

/**
 * Drops every throwable, with no logging at all.
 */
object SilentErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
