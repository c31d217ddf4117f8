package com.privovio.visitor.ui.edit

import m.a.b0.d

/**
 * Only prints the stack trace; nothing is rethrown or reported.
 */
object ErrorPrinter : d<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
