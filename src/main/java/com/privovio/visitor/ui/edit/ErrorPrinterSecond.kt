/*
 * Rx error consumer that, like ErrorPrinter, prints each throwable's stack trace.
 */
package com.privovio.visitor.ui.edit

import io.reactivex.functions.Consumer

object ErrorPrinterSecond : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
