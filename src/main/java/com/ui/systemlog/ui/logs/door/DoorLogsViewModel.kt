/*
 * Turns a DoorLogFilter into what the door logs screen displays: a query expression, a summary
 * text and a count of active conditions. applyFilter always starts from the base clause that
 * matches door unlock and open events. It joins user, door and direction conditions to that clause
 * with "and". A null or empty filter resets the state to the base clause alone. The companion
 * factory lets MvRx create the instance through the activity's injected assisted factory.
 */
package com.ui.systemlog.ui.logs.door

import android.content.Context
import android.text.TextUtils
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.systemlog.R
import com.ui.systemlog.filter.query.FilterQueryBuilder
import com.ui.systemlog.ui.filter.door.DoorLogFilter
import com.privovio.basebusiness.viewmodel.BaseViewModel

class DoorLogsViewModel(
    initialState: DoorLogsViewState,
    private val filterUtils: FilterQueryBuilder,
    private val context: Context
) :
    BaseViewModel<DoorLogsViewState>(initialState) {

    interface DoorLogsViewModelAssistedFactory {
        fun create(state: DoorLogsViewState): DoorLogsViewModel
    }

    companion object DoorLogsViewModelFactory :
        MvRxViewModelFactory<DoorLogsViewModel, DoorLogsViewState> {
        override fun create(viewModelContext: ViewModelContext, state: DoorLogsViewState): DoorLogsViewModel {
            // The cast throws if this view model is requested from any activity other than
            // DoorLogsActivity.
            val activity: DoorLogsActivity = viewModelContext.activity as DoorLogsActivity
            return activity.viewModelFactory.create(state)
        }
    }

    init {
        logStateChanges()
    }

    fun applyFilter(filter: DoorLogFilter?) {
        withState {

            // The reset keeps the given null or empty filter in state, so the filter screen
            // receives it next time. An empty summary and a count of 0 hide both labels.
            if (filter == null || filter.isEmpty()) {
                // 将过滤选项恢复为默认值。
                setState {
                    // Positional arguments map to filter, queryFilter, filterName and filterCount
                    // in that order.
                    copy(
                        filter,
                        "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\")",
                        "",
                        0
                    )
                }
            } else {
                val query = StringBuilder()
                query.append("(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\")")

                // An empty formatted group is skipped, so the query never ends up with a dangling
                // " and ".
                val userList = filterUtils.formatFilterGroups(filter.userFilters)
                if (!TextUtils.isEmpty(userList)) {
                    query.append(" and ").append(userList)
                }

                val doorList = filterUtils.formatFilterGroups(filter.doorFilters)
                if (!TextUtils.isEmpty(doorList)) {
                    query.append(" and ").append(doorList)
                }

                var direction = context.getString(R.string.systemlog_direction_both)
                var directionCount = 0
                // Without a direction filter the label stays "both" and adds nothing to the count.
                // With one, its conditions join the query and count as a single condition.
                if (filter.directionFilter != null) {
                    // 将方向筛选添加到查询条件
                    query.append(" and ").append(filterUtils.formatAndConditions(filter.directionFilter.filters))
                    // 计算当前显示文本
                    val item = filter.directionFilter.filters.find {
                        // If any condition's value is "entry" the label reads entry; otherwise it
                        // reads exit.
                        it.value == "entry"
                    }
                    direction = if (item != null) {
                        context.getString(R.string.systemlog_direction_entry)
                    } else {
                        context.getString(R.string.systemlog_direction_exit)
                    }
                    directionCount = 1
                }

                // The summary is formatted from the user count, the door count and the direction
                // text, in that order.
                val summary = context.getString(
                    R.string.systemlog_door_logs_summary,
                    filter.userFilters.size,
                    filter.doorFilters.size,
                    direction
                )

                // 更新状态
                val filterCount = filter.userFilters.size + filter.doorFilters.size + directionCount
                setState {
                    copy(
                        filter,
                        query.toString(),
                        summary,
                        filterCount
                    )
                }
            }
        }
    }
}
