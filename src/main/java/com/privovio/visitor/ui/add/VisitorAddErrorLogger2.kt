package com.privovio.visitor.ui.add

internal object VisitorAddErrorLogger2 : io.reactivex.functions.Consumer<Throwable> {
    /**
     * Logs only; the error is not rethrown.
     */
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
