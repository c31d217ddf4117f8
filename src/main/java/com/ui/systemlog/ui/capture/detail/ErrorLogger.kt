package com.ui.systemlog.ui.capture.detail

import io.reactivex.functions.Consumer

// Logs errors from the capture cookie subscription
internal object ErrorLogger : Consumer<Throwable> {
    /**
     * Logs the failure and nothing else, so playback is not attempted again.
     */
    override fun accept(throwable: Throwable) {
        timber.log.Timber.d(throwable)
    }
}
