package com.privovio.user.worker

import com.privovio.data.models.user.CompanyWorkerInfo

/**
 * Declares no backing field; workerInfo is evaluated on every read.
 */
class UserDetailEvent {
    val workerInfo: CompanyWorkerInfo
        get() = throw NullPointerException()

    /** Set when a subscriber answers the refresh request as failed (fail()). */
    var failed = false
        private set

    fun fail() {
        failed = true
    }
}
