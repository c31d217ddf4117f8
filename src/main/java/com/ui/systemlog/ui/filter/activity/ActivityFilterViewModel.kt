/*
 * View model for an activity-log filter screen. On creation it loads saved filter items and actor
 * (worker) filters from FilterManager on an IO thread, resolving worker details through the DAOs.
 * It also fetches the site's log topics, passing them through a filter built from the profile's
 * privilege categories. Most edits only change ActivityFilterViewState, but selectCategory and
 * clearFilters write the category to the manager at once. applyFilters writes deletions, saved
 * items, actor items and selections back into FilterManager and emits an ActivityLogFilter into
 * applyRequest.
 */
package com.ui.systemlog.ui.filter.activity

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.ui.filter.FilterEvent
import com.ui.systemlog.ui.filter.FilterManager
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.rx.withResultState
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.log.ActivityCategory
import com.privovio.data.models.log.ActivityLogFilter
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.user.SimpleWorkerInfo
import app.data.dao.SimpleWorkerInfoDao
import app.data.dao.StaffInfoDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicReference

class ActivityFilterViewModel(
    initialState: ActivityFilterViewState,
    private val manager: FilterManager,
    private val accountManager: SessionManager,
    private val staffInfoDao: StaffInfoDao,
    private val SystemLogRepository: SystemLogRepository,
    private val simpleWorkerInfoDao: SimpleWorkerInfoDao
) : BaseViewModel<ActivityFilterViewState>(initialState) {
    /**
     * Two of these steps, resolveActorFilters and loadPrivilegeCategories, return early when their
     * own request is already Loading.
     */
    init {
        logStateChanges()
        resolveActorFilters()
        loadPrivilegeCategories()
    }

    /**
     * 标识数据已更新，触发 UI 刷新
     */
    fun toggleFlag() {
        // Besides clearing the checked list, this flips update; only the change of that boolean
        // matters, so observers receive a state that differs from the last one.
        setState {
            copy(checkList = listOf(), update = !update)
        }
    }

    /**
     * 将该项加入待删除集合，并从选中项与可选项中移除
     */
    fun removeFilter(item: FilterItem?) {
        withState {
            val checkList = it.checkList
            val listNotFixed = it.listNotFixed ?: emptyList()
            if (item != null) {
                // Matches on the concatenated key and value strings, so operation plays no part in
                // which checked entries are dropped.
                val newList = checkList.filter { it.key + it.value != item.key + item.value }
                setState {
                    // toDelList is only consumed in applyFilters, where manager.deleteItem runs
                    // for each entry before anything is saved.
                    copy(
                        toDelList = toDelList + item,
                        checkList = newList,
                        listNotFixed = listNotFixed - item,
                        update = !update
                    )
                }
            }
        }
    }

    /**
     * 从队列删除Worker
     * @param id Worker.id
     */
    fun removeWorker(id: String) {
        withState { state ->
            val users = state.users.filter { it.workerId != id }
            setState { copy(users = users) }
        }
    }

    fun setWorkers(users: List<SimpleWorkerInfo>?) {
        // A null list is ignored rather than clearing the current workers.
        if (users != null) {
            setState { copy(users = users) }
        }
    }

    /**
     * 点 ok 应用筛选条件
     */
    fun applyFilters() {
        withState { state ->
            if (state.applyRequest is Loading) return@withState
            // 在异步线程中，处理耗时的 list 操作
            Single.create<ActivityLogFilter> { emitter ->
                val filterItems = arrayListOf<FilterItem>()
                // Deletions run first, so an item that is both in toDelList and later saved below
                // ends with saveItem as the last call for it.
                state.toDelList.forEach {
                    manager.deleteItem(it)
                }
                // secondCount counts filter groups, not items: workers add 1 however many, checked
                // items add 1, a non-ALL category adds 1; e.g. 3 workers, 2 checked items and
                // category ALL gives 2.
                var secondCount = 0

                if (state.users.isNotEmpty()) {
                    secondCount = 1
                    state.users.forEach {
                        // A worker whose id is "N/A" becomes an actor.display_name item with that
                        // string as value; resolveActorFilters reads both keys back.
                        if (it.workerId == "N/A") {
                            filterItems.add(
                                FilterItem(
                                    "actor.display_name",
                                    "eq",
                                    it.workerId
                                )
                            )
                        } else {
                            filterItems.add(FilterItem("actor.id", "eq", it.workerId))
                        }
                    }
                }
                // Replaces the secondary items wholesale, so an empty users list clears earlier
                // actor filters.
                manager.secondaryItems = filterItems
                // Values of the fixed items; checked items found among them are not saved again
                // below.
                val backupList = state.filterInfo.listFixed?.map { it.value } ?: listOf()
                state.listNotFixed?.forEach {
                    manager.saveItem(it)
                }

                state.checkList.forEach {
                    if (!backupList.contains(it)) manager.saveItem(it)
                }
                manager.selectedItems =
                    if (state.checkList.isEmpty()) arrayListOf() else state.checkList as ArrayList<FilterItem>

                if (state.checkList.isNotEmpty()) secondCount++
                if (state.activityCategory != ActivityCategory.ALL.value) secondCount++

                if (manager.siteId == state.siteId) {
                    // Posted only when the state's siteId equals manager.siteId.
                    EventBus.getDefault().post(FilterEvent(""))
                }

                // categoryFilter comes from the manager, already updated by selectCategory or
                // clearFilters, not from state.activityCategory.
                val filters = ActivityLogFilter(
                    userFilters = filterItems,
                    categoryFilter = manager.getCategoryFilterItem(),
                    siteId = state.siteId,
                    siteName = state.siteName.orEmpty(),
                    actFilterCount = secondCount
                )

                emitter.onSuccess(filters)
            }.subscribeOn(Schedulers.io()).execute {
                copy(applyRequest = it)
            }
        }
    }

    fun selectCategory(category: String, categoryFilter: String) {
        // State and manager are updated together so applyFilters, which reads the manager, sees
        // the same category as the screen.
        setState(ActivityCategoryUpdater(category))
        manager.setCategoryFilterItem(
            FilterItem(category, "", categoryFilter))
    }

    fun setFilterChecked(item: FilterItem?, checked: Boolean?) {
        withState { state ->
            if (item != null) {
                // Rebuilds checkList without the item and appends it again only when checked is
                // true; null or false leaves it unchecked, and a re-checked item moves to the end.
                val newList = arrayListOf<FilterItem>()
                for (mFilter in state.checkList) {
                    if (item != mFilter) {
                        newList.add(mFilter)
                    }
                }
                if (checked == true) {
                    newList.add(item)
                }
                setState(CheckListUpdater(newList))
            }
        }
    }

    fun clearFilters() {
        // Resets site, workers, category and selections, but leaves listNotFixed and toDelList as
        // they are.
        setState {
            copy(
                siteId = manager.siteId,
                siteName = manager.siteName,
                users = listOf(),
                activityCategory = ActivityCategory.ALL.value,
                checkList = listOf()
            )
        }
        // Unlike the state fields, which wait for applyFilters, the manager's category is cleared
        // immediately.
        manager.setCategoryFilterItem(null)
    }

    fun addWorker(id: String, name: String) {
        setState(SiteUpdater(id, name))
    }

    /**
     * 同步勾选状态；不在选中项中时加入选中项，不在可选项中时一并加入可选项
     */
    fun updateFilter(item: FilterItem) {
        // Items match on key, value and operation together. An item already checked has its
        // isChecked copied onto the matching objects in place; otherwise it is appended to
        // checkList, and also to listNotFixed unless an equal entry is there, whose flag is
        // updated instead.
        withState { state ->
            val allFilterMap = state.listNotFixed ?: emptyList()
            val checkList = state.checkList
            var exists = false
            var flag = false
            for (oldFilter in checkList) {
                if (oldFilter.key == item.key && oldFilter.value == item.value && oldFilter.operation == item.operation) {
                    val filter = allFilterMap.firstOrNull {
                        it.key == oldFilter.key &&
                                it.value == oldFilter.value &&
                                it.operation == oldFilter.operation
                    }
                    filter?.isChecked = item.isChecked
                    oldFilter.isChecked = item.isChecked
                    flag = true
                }
            }
            if (!flag) {
                val filter = allFilterMap.firstOrNull {
                    it.key == item.key &&
                            it.value == item.value &&
                            it.operation == item.operation
                }
                if (filter != null) {
                    exists = true
                    filter.isChecked = item.isChecked
                }
            }
            if (!flag) {
                setState {
                    copy(
                        checkList = checkList + item,
                        listNotFixed = if (exists) allFilterMap else allFilterMap + item
                    )
                }
            }
            // Flipped on every path because the matched branch only mutates existing objects and
            // produces no new lists.
            setState { copy(update = !update) }
        }
    }

    private fun resolveActorFilters() {
        withState { state ->
            if (state.filterRequest is Loading) return@withState
            Single.create<Pair<List<SimpleWorkerInfo>, String>> { emitter ->
                val listNotFixed = manager.loadItems()
                val all = manager.createNoFilterItem()
                val infoType = FilterInfo(listNotFixed.toMutableList(), null, all)

                val users = arrayListOf<SimpleWorkerInfo>()
                // Each actor.id value is looked up in staffInfoDao; ids with no row are dropped,
                // and a null display_name becomes an empty string.
                manager.secondaryItems.filter { it.key == "actor.id" }
                    .map { actor ->
                        staffInfoDao.findById(actor.value)?.let {
                            SimpleWorkerInfo(
                                it.id,
                                it.name,
                                it.display_name ?: "",
                                it.firstName,
                                it.lastName,
                                it.avatar
                            )
                        }
                    }
                    .forEach {
                        if (it != null) users.add(it)
                    }

                // Display-name items are resolved with their value as the worker id, so the "N/A"
                // entry written by applyFilters is found here.
                manager.secondaryItems.filter { it.key == "actor.display_name" }
                    .map { actor -> simpleWorkerInfoDao.findByWorkerId(actor.value) }
                    .forEach { if (it != null) users.add(it) }

                val activityCategory = ActivityCategory.ALL.value
                // Uses the manager's stored category key, or ALL when none is set.
                val categoryFilter = manager.getCategoryFilterItem()?.key ?: activityCategory

                // Filter lists are set from inside the background task, while users and category
                // arrive later through the execute reducer.
                setState {
                    copy(
                        siteId = manager.siteId,
                        siteName = manager.siteName,
                        filterInfo = infoType,
                        checkList = manager.selectedItems,
                        listNotFixed = listNotFixed,
                        all = all
                    )
                }

                emitter.onSuccess(Pair(users, categoryFilter))
            }.subscribeOn(Schedulers.io()).execute {
                // While Loading or after Fail, it() is null, so users fall back to empty and the
                // category to ALL.
                copy(
                    users = it()?.first ?: emptyList(),
                    activityCategory = it()?.second ?: ActivityCategory.ALL.value,
                    filterRequest = it
                )
            }
        }
    }

    /**
     * 获取当前 Site 支持的日志类型
     */
    private fun loadPrivilegeCategories() {
        withState { state ->
            if (state.categoriesRequest is Loading) return@withState
            // Both holders are handed to the map step and to the reducer, so the two work on the
            // same references.
            val options = AtomicReference<MutableList<TopicData>?>(arrayListOf())
            // A missing profile yields an empty category list.
            val privilegeCategories = AtomicReference<List<String>?>(
                accountManager.getProfile()?.privilegeCategories ?: emptyList()
            )

            // Topics are requested for the manager's site, not state.siteId.
            SystemLogRepository.getTopics(manager.siteId)
                .subscribeOn(Schedulers.io())
                .withResultState()
                .map(TopicFilterFunction(privilegeCategories, options))
                .execute(TopicsUpdater(options))
        }
    }

    /**
     * Implemented outside this class; the companion takes it from ActivityFilterActivity's
     * viewModelFactory.
     */
    interface Factory {
        fun create(state: ActivityFilterViewState): ActivityFilterViewModel
    }

    companion object : MvRxViewModelFactory<ActivityFilterViewModel, ActivityFilterViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ActivityFilterViewState
        ): ActivityFilterViewModel {
            // MvRx calls this with the initial state; the view model is built through the
            // activity's factory so its dependencies are supplied there.
            return viewModelContext.activity<ActivityFilterActivity>().viewModelFactory.create(state)
        }
    }

}
