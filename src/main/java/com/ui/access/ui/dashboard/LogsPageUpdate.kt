/*
 * Reducer that turns a page result into the dashboard's logs list and its logsNum total.
 */
package com.ui.access.ui.dashboard

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.log.LogData

class LogsPageUpdate(private val result: JsonPageResult<*>) :
    Function1<DashboardViewState, DashboardViewState> {
    override fun invoke(t: DashboardViewState): DashboardViewState {

        val data = result.data as LogData?

        val datas = data?.buckets ?: listOf()

        return t.copy(
            logs = datas,
            logsNum = result.total
        )
    }
}
