/*
 * Drives a picker where the user checks workers and, when the state's type is 2, departments from
 * a tree. An initial load combines the department tree with the first 30-worker page; later calls
 * page further, search, or toggle checks. Worker choices live in the checkedStates map, so they
 * outlast reloads and paging, while department choices live on the DepartmentNode objects in
 * state. After each load or toggle, loadSelectedWorkers rebuilds the selected-workers and
 * selected-departments lists from those two sources, and loadSelectedDepartmentsAndWorkers builds
 * the final confirmed result.
 */
package com.ui.chooseuser.ui

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.result.applyResultTransform
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.user.UserApi
import app.data.dao.SimpleWorkerInfoDao
import app.core.router.Router

class ChooseUserViewModel(
    state: ChooseUserViewState,
    context: Context,
    private val simpleWorkerInfoDao: SimpleWorkerInfoDao
) :
    BaseViewModel<ChooseUserViewState>(state) {
    /**
     * Creation contract that the companion factory uses to build this view model for a given
     * state.
     */
    interface ChooseUserViewModelComponent :
        StateViewModelCreator<ChooseUserViewModel, ChooseUserViewState>

    /**
     * Lets MvRx create the view model through Dagger, with MvrxViewModelMapper.instance supplying
     * the mapping for this class.
     */
    companion object ChooseUserViewModelFactory :
        DaggerMvRxViewModelFactory<ChooseUserViewModel, ChooseUserViewState>(
            ChooseUserViewModel::class.java,
            MvrxViewModelMapper.instance
        )

    /**
     * Resolved once per view model through the Router using the "/singleton" path, then reused by
     * every fetch below.
     */
    private val userService =
        Router.getService(UserApi::class.java, "/singleton", context)

    // 为true时预选的用户也可以取消选中
    private var allowDisabledSelection = false

    /**
     * Last requested page number; loadNextPage derives it from the loaded list size instead of
     * incrementing it.
     */
    private var page = 0
    /**
     * Server-reported worker total from the latest page; it starts at zero and is reset to
     * Int.MAX_VALUE after the first load is started.
     */
    private var total = 0

    // key: workerId, value: isChecked
    private val checkedStates = ArrayMap<String, Boolean>()

    /**
     * Runs initialize from the base class first, then seeds checks from the preselected ids before
     * the first load reads checkedStates.
     */
    init {
        initialize()
        withState {
            // With option 2 the flag is false, so preselected workers become disabled and stay
            // checked; any other option lets them be unchecked.
            allowDisabledSelection = it.option != 2
            // 预选的用户默认选中
            it.ids.forEach {
                checkedStates[it] = true
            }
        }
        // Passing true shows the loading indicator during this first combined fetch.
        loadDepartmentsAndWorkers(true)
        page = 1
        total = Int.MAX_VALUE
    }

    /**
     * Collects the direct children of parent, meaning departments whose upId equals parent.id, by
     * handing the shared childNodes list to a DepartmentNodeBuilder for each match; a null list
     * yields an empty result.
     */
    fun buildChildNodes(
        parent: DepartmentNode,
        departments: List<Department>?
    ): ArrayList<DepartmentNode> {
        val childNodes = ArrayList<DepartmentNode>()
        departments?.forEach { department ->
            if (department.upId == parent.id) {
                withState(DepartmentNodeBuilder(department, this, parent, departments, childNodes))
            }
        }
        return childNodes
    }

    /**
     * Depth-first, parent-before-children order: roots A(B(C), D) flatten to A, B, C, D.
     */
    private fun flattenNodes(nodes: List<DepartmentNode>): List<DepartmentNode> {
        return nodes.flatMapTo(arrayListOf()) { node ->
            val result = ArrayList<DepartmentNode>()
            addNodeRecursively(result, node)
            result
        }
    }

    /**
     * Appends node, then recurses into its children unless isLeaf says it has none.
     */
    private fun addNodeRecursively(
        nodes: MutableList<DepartmentNode>,
        node: DepartmentNode
    ) {
        nodes.add(node)
        if (!node.isLeaf) {
            node.children.forEach { child ->
                addNodeRecursively(nodes, child)
            }
        }
    }

    // 获取选中的用户id
    private fun getCheckedWorkerIds() =
        checkedStates.filter { it.value }.map { it.key }

    /**
     * The site-privilege flag picks the source: the current user's department list, fetched with
     * false, or the free department list.
     */
    private fun fetchDepartmentList(isBindingSite: Boolean) =
        if (isBindingSite) {
            userService.getCurrentUserAllDepartmentList(false)
        } else {
            userService.freeAllDepartmentList
        }

    /**
     * 按页加载用户（每页30条），searchText不为空时搜索用户
     */
    private fun fetchWorkerPage(
        searchText: String?,
        state: ChooseUserViewState,
        pageNum: Int = 0
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // Without search text the paged endpoint is used with a fixed page size of 30; with text,
        // the search endpoint takes no page number, so pageNum only matters here.
        return if (searchText.isNullOrEmpty()) {
            if (state.withSitePrivilege) {
                userService.getSimpleWorkerList(
                    30,
                    pageNum,
                    state.isAssign,
                    state.excludeStatus,
                    state.withSitePrivilege
                ).applyResultTransform()
            } else {
                userService.getSimpleWorkerList(
                    30,
                    pageNum,
                    state.isAssign,
                    state.excludeStatus,
                    state.showAll,
                    state.isWithSiteId
                ).applyResultTransform()
            }
        } else {
            if (state.withSitePrivilege) {
                userService.searchSimpleWorkerList(
                    searchText,
                    state.isAssign,
                    state.excludeStatus,
                    state.withSitePrivilege
                ).applyResultTransform()
            } else {
                // When no search-specific site flag is set, the search falls back to the general
                // isWithSiteId value.
                userService.searchSimpleWorkerList(
                    searchText, state.isAssign, state.excludeStatus, state.showAll,
                    state.isWithSiteIdInSearch ?: state.isWithSiteId
                ).applyResultTransform()
            }
        }
    }

    /**
     * 同时加载部门树和第一页用户
     */
    private fun loadDepartmentsAndWorkers(initExtra: Boolean) {
        // Returns at once while a users request is in flight, so repeated reloads cannot stack;
        // page resets to 1 for the fresh first page.
        withState { state ->
            if (state.usersRequest is Loading<*>) return@withState
            setState {
                copy(showLoading = initExtra)
            }
            page = 1
            // Only type 2 loads departments; for any other type an empty list is emitted so the
            // zip still gets one item from each source.
            val departmentFetcher = if (state.type == 2) {
                fetchDepartmentList(state.withSitePrivilege).map { result ->
                    val rootNodes = ArrayList<DepartmentNode>()
                    result.forEach { department ->
                        // 没有上级部门的作为根节点
                        if (TextUtils.isEmpty(department.upId)) {
                            // Root departments are those with an empty upId. Their checked flag
                            // comes from the same ids list used for preselected workers.
                            val isChecked = state.ids.contains(department.id)
                            val node = DepartmentNode(
                                department.id,
                                "",
                                department.name,
                                department,
                                isChecked
                            )
                            node.children = buildChildNodes(node, result)
                            node.setEnable(true)
                            node.setExpand(true)
                            rootNodes.add(node)
                        }
                    }
                    rootNodes
                }
            } else {
                Observable.just(ArrayList<DepartmentNode>())
            }

            // Waits for both the tree and the first worker page, then merges them into one pair
            // that the reducer applies in one state update.
            Observable.zip(
                departmentFetcher,
                fetchWorkerPage(
                    null,
                    state,
                    page
                ),
                BiFunction<ArrayList<DepartmentNode>, JsonPageResult<List<SimpleWorkerInfo>>, Pair<ArrayList<DepartmentNode>, List<SimpleWorkerInfo>>> { departmentNodes, workerResult ->
                    total = workerResult.total
                    // 同步用户的选中和可选状态
                    val filteredWorkers = workerResult.data?.let { data ->
                        data.filterTo(ArrayList()) { worker ->
                            worker.workerId !in state.excludeIds
                        }
                            .map { worker ->
                                worker.isChecked = checkedStates[worker.workerId] ?: false
                                // Example: with option 2 and ids containing "w1", worker w1 is
                                // checked from checkedStates but disabled; other workers stay
                                // enabled.
                                worker.isEnabled =
                                    allowDisabledSelection || worker.workerId !in state.ids
                                worker
                            }
                    }
                    val workers = ArrayList<SimpleWorkerInfo>()
                    // 添加"N/A"用户
                    if (state.hasDefaultNaUser) {
                        // The "N/A" entry is read from the local DAO and inserted there if
                        // missing, so later lookups by id in loadSelectedWorkers can find it.
                        var na =
                            simpleWorkerInfoDao.findByWorkerId("N/A")
                        if (na == null) {
                            na = SimpleWorkerInfo(
                                "N/A",
                                "N/A",
                                "N/A",
                                "",
                                "",
                                ""
                            )
                            simpleWorkerInfoDao.insert(na)
                        }
                        workers.add(na)
                    }
                    // The N/A entry, when present, always comes first and counts toward the list
                    // size compared with total.
                    workers.addAll(filteredWorkers ?: emptyList())
                    // Example: total 25 with 25 workers plus N/A gives 26, which is at least 25,
                    // so noMore becomes true.
                    setState {
                        copy(
                            noMore = workers.size >= total
                        )
                    }
                    Pair(departmentNodes, workers)
                }
            )
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    // 为新加载的选择用户，设置选择用户信息
                    loadSelectedWorkers()
                }
                .execute {
                    // The reducer also gets a copy with showLoading cleared, so the indicator ends
                    // on success and on failure.
                    DepartmentNodesAndWorkersReducer.instance(copy(showLoading = false), it)
                }
        }
    }

    /**
     * Checks the top-level nodes first and only searches nested levels when no root matches the
     * department id.
     */
    fun setDepartmentChecked(department: Department, isChecked: Boolean) {
        withState { state ->
            state.departments.find { node -> node.department.id == department.id }?.also {
                setNodeChecked(it, isChecked)
            } ?: state.departments.any { node ->
                findAndCheckDepartment(node, department, isChecked)
            }
        }
    }

    /**
     * Order matters: descendants follow the new value, ancestors are cleared when unchecking, and
     * only then is the selection summary rebuilt from the updated tree.
     */
    fun setNodeChecked(department: DepartmentNode, isChecked: Boolean) {
        department.isChecked = isChecked
        setChildrenChecked(department, isChecked)
        updateParentChecked(department)
        loadSelectedWorkers()
    }

    /**
     * Searches node's subtree for the department id and checks the first direct child that
     * matches; returns true when that happens, which stops the surrounding loop.
     */
    private fun findAndCheckDepartment(
        node: DepartmentNode,
        department: Department,
        isChecked: Boolean
    ): Boolean {
        node.children.forEach { childNode ->
            if (childNode.id == department.id) {
                setNodeChecked(childNode, isChecked)
                return true
            }
            findAndCheckDepartment(childNode, department, isChecked)
        }
        return false
    }

    /**
     * Pushes the value to every descendant without calling loadSelectedWorkers per node; the
     * caller does that once.
     */
    private fun setChildrenChecked(node: DepartmentNode, isChecked: Boolean) {
        if (!node.isLeaf) {
            node.children.forEach { child ->
                child.isChecked = isChecked
                setChildrenChecked(child, isChecked)
            }
        }
    }

    /**
     * 子节点取消选中时，上级节点也取消选中
     */
    private fun updateParentChecked(node: DepartmentNode) {
        // Only unchecking walks upward: clearing C under B under A clears B and A, while checking
        // C leaves its ancestors as they are.
        if (node.parent != null) {
            if (!node.isChecked) {
                node.parent!!.isChecked = false
                updateParentChecked(node.parent!!)
            }
        }
    }

    /**
     * Enablement is recomputed from the current state before acting, so toggles on preselected
     * workers are ignored when allowDisabledSelection is false.
     */
    fun setWorkerChecked(worker: SimpleWorkerInfo, isChecked: Boolean) {
        withState { state ->
            worker.isEnabled =
                allowDisabledSelection || worker.workerId !in state.ids
            if (!worker.isEnabled) return@withState
            // 单选需要清空所有已选worker
            if (state.option == 1) {
                // Option 1 is single selection: every stored choice is dropped and loaded enabled
                // workers are unchecked, so at most this worker remains in checkedStates.
                checkedStates.clear()
                state.workers.filter { it.isEnabled }.map {
                    it.isChecked = false
                }
            }
            worker.isChecked = isChecked
            checkedStates[worker.workerId] = isChecked
            loadSelectedWorkers()
        }
    }

    /**
     * Ignored while a load-more request is pending or while state.update is set.
     */
    fun loadNextPage() {
        withState { state ->
            if (state.loadMoreRequest is Loading<*> || state.update) return@withState
            // Example: 60 loaded entries give 60 / 30 + 1 = 3, the next page to request.
            page = state.workers.size / 30 + 1

            // Page results get the same exclusion filter and check/enable sync as the first load
            // before being appended.
            fetchWorkerPage(
                null,
                state,
                page
            ).subscribeOn(Schedulers.io())
                .applyResultTransform()
                .doOnNext {
                    total = it.total
                }
                .map {
                    // 同步用户的选中和可选状态
                    val filteredWorkers = it.data?.filterTo(ArrayList()) { worker ->
                        worker.workerId !in state.excludeIds
                    }
                        ?.map { worker ->
                            worker.isChecked = checkedStates[worker.workerId] ?: false
                            worker.isEnabled =
                                allowDisabledSelection || worker.workerId !in state.ids
                            worker
                        }
                    filteredWorkers ?: emptyList()
                }.execute {
                    // New workers are appended to the list already in state rather than replacing
                    // it.
                    copy(loadMoreRequest = it, workers = workers + (it() ?: emptyList()), noMore = workers.size >= total)
                }
        }
    }

    /**
     * An empty query or a search already in flight returns without a request.
     */
    fun searchWorkers(query: String) {
        withState { state ->
            if (state.searchRequest is Loading<*>) return@withState
            if (TextUtils.isEmpty(query)) return@withState
            // Departments are searched only for type 2; otherwise an empty list keeps the zip
            // balanced.
            val departmentFetcher = if (state.type == 2) {
                userService.searchDepartment(query)
            } else {
                Observable.just(ArrayList<Department>())
            }
            // Worker search results come from the unpaged search endpoint;
            // DepartmentWorkerCombiner merges the pair using the current state.
            Observable.zip(
                departmentFetcher,
                fetchWorkerPage(
                    query,
                    state
                ),
                DepartmentWorkerCombiner(state)
            )
                .subscribeOn(Schedulers.io())
                .execute {
                    DepartmentsAndWorkersAsyncReducer.instance(this, it)
                }
        }
    }

    /**
     * Rebuilds the selection summary off the main thread; a call made while one is still loading
     * is dropped.
     */
    fun loadSelectedWorkers() {
        withState { state ->
            if (state.selectedRequest is Loading<*>) return@withState
            state.apply {
                Single.create<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>> { emitter ->
                    val selectedWorkers = ArrayList<SimpleWorkerInfo>()
                    // Each checked id uses the loaded worker object when there is one, else the
                    // DAO record; ids found in neither place are left out.
                    getCheckedWorkerIds().mapNotNullTo(ArrayList()) { id ->
                        workers.firstOrNull { it.workerId == id } ?: simpleWorkerInfoDao.findByWorkerId(
                            id
                        )
                    }.forEach {
                        it.isChecked = true
                        // Same enablement rule as in the lists: preselected workers are disabled
                        // unless allowDisabledSelection is true.
                        it.isEnabled =
                            allowDisabledSelection || state.ids.contains(it.workerId)
                                .not()
                        selectedWorkers.add(it)
                    }

                    // The tree is flattened and kept to nodes that are checked and whose
                    // isParentChecked is false.
                    val selectedSingleDepartmentNodes =
                        flattenNodes(departments).filterTo(ArrayList()) { node ->
                            node.isChecked && !node.isParentChecked
                        }

                    emitter.onSuccess(Pair(selectedSingleDepartmentNodes, selectedWorkers))
                }
                    .subscribeOn(Schedulers.io())
                    .execute { result ->
                        copy(
                            selectedRequest = result,
                            selectedDepartments = result()?.first ?: emptyList(),
                            selectedWorkers = result()?.second ?: emptyList()
                        )
                    }
            }
        }
    }

    /**
     * Builds the confirmed result: workers come only from the DAO, and checked department nodes
     * are reduced to their Department objects.
     */
    fun loadSelectedDepartmentsAndWorkers() {
        withState { state ->
            if (state.confirmRequest is Loading<*>) return@withState
            state.apply {
                Single.create<Pair<List<Department>, List<SimpleWorkerInfo>>> { emitter ->
                    val simpleWorkerInfos = ArrayList<SimpleWorkerInfo>()
                    // Unlike loadSelectedWorkers, loaded worker objects are not used here, so any
                    // checked id without a DAO record is dropped.
                    getCheckedWorkerIds()
                        .mapNotNullTo(
                            ArrayList()
                        ) { id ->
                            simpleWorkerInfoDao.findByWorkerId(
                                id
                            )
                        }.forEach {
                            simpleWorkerInfos.add(it)
                        }

                    val departments = ArrayList<Department>()
                    // The same checked, not-parent-checked filter as in loadSelectedWorkers; the
                    // departments reach state only through the confirmRequest value.
                    flattenNodes(state.departments)
                        .filterTo(ArrayList()) { node ->
                            node.isChecked && !node.isParentChecked
                        }
                        .map {
                            it.department
                        }.forEach {
                            departments.add(it)
                        }
                    emitter.onSuccess(Pair(departments, simpleWorkerInfos))
                }
                    .subscribeOn(Schedulers.io())
                    .execute { result ->
                        copy(
                            confirmRequest = result,
                            selectedWorkers = result()?.second ?: emptyList()
                        )
                    }
            }
        }
    }

    /**
     * Repeats the first combined load with the loading indicator; checked workers survive because
     * checkedStates is not cleared.
     */
    fun reload() {
        loadDepartmentsAndWorkers(true)
    }
}
