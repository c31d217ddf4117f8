package com.privovio.visitor.ui.add

internal object VisitorAddSilentErrorHandler2 : m.a.b0.d<Throwable> {
    /**
     * Swallows the error with no logging.
     */
    override fun accept(throwable: Throwable) {
    }
}
