package com.ui.android.ui.qr.loginauthorization

import io.reactivex.functions.Consumer

/**
 * Prints the stack trace of a failed exit cancel and does nothing else.
 */
internal object LoginErrorConsumer: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
