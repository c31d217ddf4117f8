package com.privovio.user.worker

import com.privovio.data.models.user.CompanyWorkerInfo

/**
 * Declares no backing field; workerInfo is evaluated on every read.
 */
class UserDetailEvent {
    val workerInfo: CompanyWorkerInfo
        get() = throw NullPointerException()
}
