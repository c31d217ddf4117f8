/*
 * Holds one process-wide list of log sources, reached through getInstance. Callers either replace
 * the whole list or clear it.
 */
package com.privovio.basebusiness.helpers

import com.privovio.data.models.log.LogSource

class LogSourceStore private constructor() {

    private object LogSourceStoreHolder {
        private val instance = LogSourceStore()

        fun getInstance() = instance
    }

    companion object {
        private val INSTANCE = LogSourceStoreHolder.getInstance()

        @JvmStatic
        fun getInstance(): LogSourceStore {
            return INSTANCE
        }
    }

    /*
     * Store log items sources
     */
    private var logs: ArrayList<LogSource> = ArrayList()

    fun clear() {
        logs.clear()
    }

    /**
     * Returns the live backing list, so later clear or replaceLogs calls change what earlier
     * callers already hold.
     */
    fun getLogs(): List<LogSource> {
        return logs
    }

    /**
     * The old contents are cleared before the copy. Passing the list obtained from getLogs
     * therefore leaves the store empty.
     */
    fun replaceLogs(logs: List<LogSource>) {
        clear()
        this.logs.addAll(logs)
    }

}
