package com.ui.systemlog.ui.capture.detail

import m.a.b0.d

// Logs errors from the capture cookie subscription
internal object ErrorLogger : d<Throwable> {
    /**
     * Logs the failure and nothing else, so playback is not attempted again.
     */
    override fun accept(throwable: Throwable) {
        v.a.a.d(throwable)
    }
}
