package com.privovio.visitor.ui.add

internal object VisitorAddErrorLogger : m.a.b0.d<Throwable> {
    /**
     * Logs only; the error is not rethrown.
     */
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
