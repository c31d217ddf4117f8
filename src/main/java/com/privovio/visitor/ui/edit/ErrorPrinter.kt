/*
 * Rx error consumer that prints every received throwable's stack trace.
 */
package com.privovio.visitor.ui.edit

import io.reactivex.functions.Consumer

object ErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
