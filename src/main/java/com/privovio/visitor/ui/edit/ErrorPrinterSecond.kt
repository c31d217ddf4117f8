package com.privovio.visitor.ui.edit

import m.a.b0.d

/**
 * Same as ErrorPrinter: prints the stack trace and nothing else.
 */
object ErrorPrinterSecond : d<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
