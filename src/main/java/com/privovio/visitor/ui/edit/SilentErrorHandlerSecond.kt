/*
 * Rx error consumer that drops each throwable without printing or rethrowing.
 */
package com.privovio.visitor.ui.edit

import io.reactivex.functions.Consumer

object SilentErrorHandlerSecond : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
