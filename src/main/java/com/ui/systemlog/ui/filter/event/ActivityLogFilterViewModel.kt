/*
 * Backs an activity-log filter screen: it loads the saved filter setup from SystemLogFilterManager
 * and the two worker DAOs, lets the screen edit it in the view state, and writes it back on apply.
 * fetchFilterInfo runs once from init on an IO thread and fills filterInfo, the fixed and
 * non-fixed item lists, the checked items and the selected users. The editing methods change
 * checkList, listNotFixed, users and toDelList. Several of them flip the update flag so each
 * change gives a new state. applyFilters then deletes, saves and stores these through the manager
 * and reports a filter count in an ActivityLogFilter.
 */
package com.ui.systemlog.ui.filter.event

import com.airbnb.mvrx.Loading
import com.ui.systemlog.di.SystemLogComponent2
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.FilterEvent
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.data.models.log.ActivityLogFilter
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.user.SimpleWorkerInfo
import app.data.dao.SimpleWorkerInfoDao
import app.data.dao.StaffInfoDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ActivityLogFilterViewModel(
    initialState: EventFilterViewState,
    private val manager: SystemLogFilterManager,
    private val staffInfoDao: StaffInfoDao,
    private val simpleWorkerInfoDao: SimpleWorkerInfoDao
) : BaseViewModel<EventFilterViewState>(initialState) {

    /**
     * The factory gets its view model factories from the SystemLogComponent built for the
     * application.
     */
    companion object :
        DaggerMvRxViewModelFactory<ActivityLogFilterViewModel, EventFilterViewState>(
            ActivityLogFilterViewModel::class.java,
            { app ->
                val component = SystemLogComponentFactory.getComponent(app)
                component.viewModelFactories
            }
        )

    /**
     * fetchFilterInfo runs after initialize(), so the stored filters start loading as soon as the
     * view model is created.
     */
    init {
        initialize()
        fetchFilterInfo()
    }

    private fun fetchFilterInfo() {
        // A load already in progress is left alone, so repeated calls do not start parallel
        // queries.
        withState { state ->
            if (state.filterEventRequest is Loading) {
                return@withState
            }
            // The work runs on Schedulers.io(). setState is called before onSuccess, so the lists
            // are already in the state when filterEventRequest turns to Success.
            Single.create<FilterInfo> { result ->
                    val listNotFixed = manager.queryStoredItems()
                    val listFixed = manager.getFixedFilters()
                    val allFilterItem = manager.createNoFilterItem()
                    val filterInfo = FilterInfo(
                        listNotFixed = listNotFixed.toMutableList(),
                        listFixed = listFixed,
                        all = allFilterItem
                    )
                    val users = mutableListOf<SimpleWorkerInfo>()
                    // Extra filters with key actor.id are turned into users through staffInfoDao.
                    // Ids with no staff record give null and are dropped by filterNotNull. For
                    // example, extra filters [actor.id=5, actor.id=9] with only 5 stored give one
                    // user.
                    users.addAll(manager.getExtraFilters().filter { it.key == "actor.id" }.map {
                        val info = staffInfoDao.findById(it.value)
                        info?.let {
                            com.privovio.data.models.user.SimpleWorkerInfo(
                                info.id,
                                info.name,
                                info.display_name ?: "",
                                info.firstName,
                                info.lastName,
                                info.avatar
                            )
                        }
                    }.filterNotNull())
                    // Extra filters with key actor.display_name are looked up by worker id using
                    // the filter's value. applyFilters writes this key only for the worker id
                    // "N/A".
                    users.addAll(manager.getExtraFilters().filter { it.key == "actor.display_name" }
                        .map {
                            simpleWorkerInfoDao.findByWorkerId(it.value)
                        }.filterNotNull())
                    setState {
                        copy(
                            siteId = manager.getSiteId(),
                            siteName = manager.getSiteDisplayName(),
                            filterInfo = filterInfo,
                            checkList = manager.getCheckedItems(),
                            listNotFixed = listNotFixed,
                            listFixed = listFixed,
                            all = allFilterItem,
                            users = users
                        )
                    }
                    result.onSuccess(filterInfo)
                }.subscribeOn(Schedulers.io()).execute {
                // execute stores the Single's Async result (Loading, Success or Fail) in
                // filterEventRequest, which is the value the guard above checks.
                copy(filterEventRequest = it)
            }
        }
    }

    fun selectWorker(id: String, name: String) {
        setState(SetSiteFilter(id, name))
    }

    fun removeWorker(id: String) {
        // Every user whose workerId equals id is removed, so duplicates are removed together. An
        // unknown id leaves the list unchanged.
        withState { state ->
            state.users.filter { it.workerId != id }
                .also {
                    setState { copy(users = it) }
                }
        }
    }

    fun setWorkers(users: List<SimpleWorkerInfo>?) {
        // A null list leaves users unchanged, while an empty list clears them.
        users?.let {
            setState { copy(users = it) }
        }
    }

    fun toggleSelectAll() {
        // Only checkList is emptied. The isChecked flags on items in listNotFixed keep their
        // values.
        setState {
            copy(checkList = listOf(), update = !update)
        }
    }

    /**
     * Items are matched on key, value and operation together. If checkList has a match, its
     * isChecked flag is set in place, and so is the flag of the matching listNotFixed entry. If
     * there is no match, a listNotFixed match is updated in place, and the item is then added to
     * checkList. It is added to listNotFixed as well only when it was not found there. Example: a
     * new item (k, v, eq) found in neither list ends up at the end of both.
     */
    fun checkFilterItem(item: FilterItem) {
        withState { state ->
            val listNotFixed = state.listNotFixed ?: emptyList()
            val checkList = state.checkList
            // true when the item was found only in listNotFixed
            var inListNotFixed = false
            var updated = false
            checkList.forEach {
                if (it.key == item.key && it.value == item.value && it.operation == item.operation) {
                    listNotFixed.find { checked ->
                        checked.key == it.key &&
                                checked.value == it.value &&
                                checked.operation == it.operation
                    }?.let {
                        it.isChecked = item.isChecked
                    }
                    it.isChecked = item.isChecked
                    updated = true
                }
            }
            if (!updated) {
                listNotFixed.find {
                    it.key == item.key &&
                            it.value == item.value &&
                            it.operation == item.operation
                }?.let {
                    inListNotFixed = true
                    it.isChecked = item.isChecked
                }
            }
            if (!updated) {
                setState {
                    copy(
                        checkList = checkList + item,
                        listNotFixed = if (inListNotFixed) listNotFixed else listNotFixed + item
                    )
                }
            }
            // Because the items may have been changed in place, flipping update makes sure the
            // state still differs after the call.
            setState { copy(update = !update) }
        }
    }

    /**
     * A null item does nothing. checkList drops every entry whose key and value, joined as one
     * string, equal those of del; operation is ignored. listNotFixed drops del by equality. del is
     * queued in toDelList so that applyFilters deletes it from the manager.
     */
    fun removeFilterItem(item: FilterItem?) {
        withState { state ->
            item?.let { del ->
                val newList = state.listNotFixed ?: emptyList()
                val newCheckList = state.checkList.filter {
                    (it.key + it.value) != (del.key + del.value)
                }
                setState {
                    copy(
                        toDelList = toDelList + del,
                        checkList = newCheckList,
                        listNotFixed = newList - del,
                        update = !update
                    )
                }
            }
        }
    }

    /**
     * The checklist is rebuilt without any entries equal to a fixed filter from
     * filterInfo.listFixed. The item is appended only when add is true; a null add counts as
     * false.
     */
    fun updateFilterItem(item: FilterItem?, add: Boolean?) {
        withState { state ->
            if (item != null) {
                val newCheckList = mutableListOf<FilterItem>()
                val listFixed = state.filterInfo.listFixed?.values?.toList() ?: emptyList()
                state.checkList.forEach {
                    if (!listFixed.contains(it)) {
                        newCheckList.add(it)
                    }
                }
                if (true == add) {
                    newCheckList.add(item)
                }
                setState(ApplyCheckListToggle(newCheckList))
            }
        }
    }

    /**
     * Every entry equal to item is removed. When add is true the item is appended again, so it
     * moves to the end of the list; otherwise it stays removed.
     */
    fun toggleFilterItem(item: FilterItem?, add: Boolean?) {
        withState { state ->
            if (item != null) {
                val newCheckList = mutableListOf<FilterItem>()
                state.checkList.forEach {
                    if (item != it) {
                        newCheckList.add(it)
                    }
                }
                if (true == add) {
                    newCheckList.add(item)
                }
                setState(ApplyCheckListToggleAlt(newCheckList))
            }
        }
    }

    /**
     * The site is reset to the manager's values, and the checked items and users are emptied.
     * listNotFixed and toDelList are not changed.
     */
    fun clearFilters(){
        setState {
            copy(
                siteId = manager.getSiteId(),
                siteName = manager.getSiteDisplayName(),
                checkList = listOf(),
                users = listOf()
            )
        }
    }

    /**
     * A second apply is ignored while one is running. The work below uses the state as it was when
     * this call was made.
     */
    fun applyFilters() {
        withState { state ->
            if (state.applyRequest is Loading) {
                return@withState
            }
            // Queued deletions are applied first, then users are turned into extra filters. A user
            // whose workerId is "N/A" becomes actor.display_name, and any other user becomes
            // actor.id, which are the keys fetchFilterInfo reads back.
            Single.create<ActivityLogFilter> { result ->
                    val extraItems: MutableList<FilterItem> = mutableListOf()
                    state.toDelList.forEach {
                        manager.deleteItem(it)
                    }
                    // filterCount is 1 for any number of users and rises by 1 if any item is
                    // checked. For example, three users and two checked items give 2.
                    var filterCount = 0
                    if (state.users.isNotEmpty()) {
                        filterCount = 1
                        for (user in state.users) {
                            if ("N/A" == user.workerId) {
                                val extraItem = FilterItem(
                                    key = "actor.display_name",
                                    operation = "eq",
                                    value = user.workerId
                                )
                                extraItems.add(extraItem)
                            } else {
                                val extraItem = FilterItem(
                                    key = "actor.id",
                                    operation = "eq",
                                    value = user.workerId
                                )
                                extraItems.add(extraItem)
                            }
                        }
                    }
                    // With no users, an empty list is stored, which clears earlier user filters.
                    manager.setExtraFilters(extraItems)
                    // 获取fixed filter keys
                    val keys = state.listFixed?.values?.toList() ?: listOf()
                    state.listNotFixed?.forEach {
                        manager.saveItem(it)
                    }
                    state.checkList.forEach {
                        if (!keys.contains(it)) {
                            manager.saveItem(it)
                        }
                    }
                    manager.setCheckedItems(
                        if (state.checkList.isEmpty()) arrayListOf() else state.checkList as ArrayList<FilterItem>
                    )
                    if (state.checkList.isNotEmpty()) {
                        filterCount++
                    }
                    // FilterEvent is posted only when the manager's site id equals the state's
                    // siteId.
                    if (manager.getSiteId() == state.siteId) {
                        EventBus.getDefault().post(FilterEvent(""))
                    }
                    result.onSuccess(
                        ActivityLogFilter(
                            siteId = state.siteId,
                            siteName = state.siteName ?: "",
                            eventFilterCount = filterCount
                        )
                    )
                }.subscribeOn(Schedulers.io()).execute {
                // The apply result is kept in applyRequest, which the Loading guard above checks.
                copy(applyRequest = it)
            }
        }
    }

}
