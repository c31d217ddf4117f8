/*
 * Rx error consumer that drops every throwable without logging it.
 */
package com.privovio.visitor.ui.add

internal object VisitorAddSilentErrorHandler : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
