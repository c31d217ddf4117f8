/*
 * RxJava BiFunction that merges a department list with a paged worker result into one pair. It
 * drops workers already checked in the state captured at construction, so later checks are not
 * seen.
 */
package com.ui.chooseuser.ui

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import io.reactivex.functions.BiFunction

internal class DepartmentWorkerCombiner(private val state: ChooseUserViewState) :
    BiFunction<List<Department>, JsonPageResult<List<SimpleWorkerInfo>>, Pair<List<Department>, List<SimpleWorkerInfo>>> {
    override fun apply(
        department: List<Department>,
        result: JsonPageResult<List<SimpleWorkerInfo>>
    ): Pair<List<Department>, List<SimpleWorkerInfo>> {
        // Null data gives an empty list. With workers 1, 2, 3 and 2 checked, the result is 1 and 3
        // in their original order.
        val filterWorkers = if (result.data != null) {
            val newWorkers: ArrayList<SimpleWorkerInfo> = arrayListOf()
            result.data?.forEach {
                if (!state.checkedWorkerIds.contains(it.workerId)) {
                    newWorkers.add(it)
                }
            }
            newWorkers
        } else {
            emptyList()
        }
        // Departments pass through unfiltered.
        return Pair(department, filterWorkers)
    }
}
