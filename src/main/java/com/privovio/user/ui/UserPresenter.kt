/*
 * Loads a department tree and a separate unassigned-staff node from UserRepository and hands them
 * to a UserListView, together with per-status staff counts from StaffInfoDao. Every load goes
 * through loadDepartments, which is reached from onCreate, the two refresh methods and five
 * EventBus subscribers. Two flags make a call skip either request while one of that kind is
 * already running. The department stream skips up-to-date responses, maps the rest to root nodes
 * and posts a DepartmentRefreshEvent before the view sees them. Failures go to showNetworkState,
 * which chooses an error layout or a toast depending on whether departments have loaded before.
 */
package com.privovio.user.ui

import android.text.TextUtils
import android.util.Log
import app.core.base.rx.RxLifecycleUtils
import app.core.common.config.ConfigStore
import app.mvp.BasePresenter
import app.data.resource.Resource
import app.core.base.rx.SchedulerTransformer
import app.data.dao.StaffInfoDao
import app.core.log.AnalyticsTracker
import app.core.log.Logger
import com.privovio.basebusiness.api.DepartmentUpToDateException
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.StaffListChangedEvent
import com.privovio.basebusiness.model.Update
import com.privovio.basebusiness.model.Version
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UserStatus
import com.privovio.user.api.UserRepository
import com.privovio.user.factory.business.PrivilegeValidator
import com.privovio.user.factory.event.DepartmentRefreshEvent
import com.privovio.user.worker.UserLifecycleChangedEvent
import com.privovio.user.worker.UserListRefreshEvent
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserPresenter(view: UserListView) : BasePresenter<UserListView>(view) {
    private val logger: Logger = AnalyticsTracker.getInstance().getLogger("ui", "UserPresenter")

    // 权限变化时,表头需要做响应刷新
    private var hasPrivilege = false

    // 区别是否是第一次加载数据：第一次加载数据失败时显示错误布局，否则显示吐司提示
    private var isDataLoaded = false

    /**
     * Passed as the last argument to both repository calls and never reassigned.
     */
    private val showAll = true

    /**
     * Guard flags for the two independent requests. Each is cleared on success, on error and in
     * doFinally, and the department flag is also cleared when an up-to-date response is filtered
     * out, so a later call can start again.
     */
    private var isDepartLoading = false
    private var isUnconfigLoading = false

    lateinit var userRepository: UserRepository

    lateinit var appToast: ErrorToaster

    lateinit var privilegeValidator: PrivilegeValidator

    lateinit var dialogHelper: SessionManager

    lateinit var staffInfoDao: StaffInfoDao

    lateinit var networkManager: ConfigStore

    @JvmField
    var pageIndex = 0

    lateinit var statusHelper : UserMainFragment

    /**
     * Unregisters from EventBus so the subscribers below stop triggering loads for this view.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration comes before the first load, so subscribed events that arrive while it runs
        // also trigger reloads.
        EventBus.getDefault().register(this)

        view.onCancel()
        loadDepartments(false)
    }

    /**
     * Forces a fetch without cache but, unlike refreshWithoutCache, does not call view.onCancel
     * first.
     */
    fun reloadWithoutCache() {
        loadDepartments(true)
    }

    // disableCache 为 true 时不使用缓存
    private fun loadDepartments(disableCache: Boolean) {
        Log.d("Debug-UserPresenter", "loadAllDepart: disableCache=$disableCache")
        // Privilege is read once per call and used for the filter, both count passes and the
        // decision to fetch unassigned staff, so a change during a request takes effect only on
        // the next call.
        val privilege = privilegeValidator.hasPrivilege()

        // A call made while a department load is running skips this block instead of queuing, so
        // bursts of events collapse into the running request; the unassigned fetch below is still
        // considered.
        if (!isDepartLoading) {
            isDepartLoading = true
            userRepository.getDepartments(disableCache, true, showAll)
                .compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .filter {
                    // hasPrivilege is updated on every emission; e.g. stored false and now true
                    // gives privilegeChanged true and stores true, so the next emission compares
                    // against the new value.
                    val privilegeChanged = hasPrivilege != privilege
                    hasPrivilege = privilege
                    // Only a DepartmentUpToDateException is dropped here; other errors pass on and
                    // reach the subscriber as an error resource.
                    val isNotUpToDate = !(it.isError && it.error is DepartmentUpToDateException)

                    // 数据已是最新
                    if (!isNotUpToDate) {
                        if (privilegeChanged) {
                            // There is no new tree to draw, but the counts depend on privilege
                            // (see countStaffByStatus), so after a privilege change only the
                            // header counts are redrawn.
                            val statusCount = countStaffByStatus(privilege)
                            view.showStatusCounts(statusCount.first, statusCount.second)
                        }
                        // 取消列表的加载动画
                        isDepartLoading = false
                        view.hideLoading()
                    }
                    isNotUpToDate
                }
                .map(DepartmentTreeMapper)
                .doOnNext(RefreshEventPublisher)
                .doFinally { isDepartLoading = false }
                .subscribe({
                    isDepartLoading = false
                    if (it.isError) {
                        showNetworkState()
                    } else {
                        // Set only by a successful department load. The unassigned stream never
                        // sets it, so its failures before that point still take the layout branch
                        // in showNetworkState.
                        isDataLoaded = true

                        val status = countStaffByStatus(privilege)
                        view.showDepartments(it.data, status.first, status.second)
                    }

                }, {
                    it.printStackTrace()
                    showNetworkState()
                    isDepartLoading = false
                })
        }

        // 未配置的成员单独获取
        if (privilege && !isUnconfigLoading) {
            // Unassigned staff are fetched with an empty department id, only when the user has
            // privilege, whether or not the department request above started; the counts are then
            // taken with full access.
            isUnconfigLoading = true
            userRepository.getDepartmentStaff("", disableCache, showAll)
                .map(UnassignedNodeMapper)
                .compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .map {
                    val statusCount = countStaffByStatus(true)
                    Triple(it, statusCount.first, statusCount.second)
                }
                .doFinally {
                    isUnconfigLoading = false
                    logger.log("isUnconfigLoading finally")
                }.subscribe({
                    isUnconfigLoading = false
                    view.showUnassignedMembers(it.first, it.second, it.third)
                }, {
                    isUnconfigLoading = false
                    showNetworkState()
                })
        }
    }

    /**
     * On a first-load failure the normal content is still shown if the device is connected, and
     * the network error layout appears only when it is offline; after a successful load only a
     * toast appears. Every path ends by hiding the loading animation.
     */
    private fun showNetworkState() {
        if (!isDataLoaded) {
            if (networkManager.isConnected()) {
                view.showContent()
            } else {
                view.showNetworkError()
            }
        } else {
            if (networkManager.isConnected()) {
                appToast.showLoadingError()
            } else {
                appToast.showNotConnectedError()
            }
        }
        view.hideLoading()
    }

    /**
     * Turns a flat department list into root nodes: departments with an empty upId become roots,
     * and DepartmentNode.buildChildNode attaches children under each one, given the full list and
     * that root's members. An error resource becomes an error resource carrying an empty list, so
     * the subscriber can still test isError.
     */
    private object DepartmentTreeMapper : Function<Resource<List<Department>>, Resource<ArrayList<DepartmentNode>>> {
        override fun apply(it: Resource<List<Department>>): Resource<ArrayList<DepartmentNode>> {
            val nodes = arrayListOf<DepartmentNode>()
            if (it.isError) {
                return Resource.error(it.error!!, nodes)
            }

            val data = it.data as ArrayList<Department>
            data.forEach { department ->
                if (TextUtils.isEmpty(department.upId)) {
                    val departNode = DepartmentNode(
                        department.id,
                        "",
                        department.name,
                        department
                    )

                    // 递归子节点
                    departNode.children = DepartmentNode.buildChildNode(
                        data,
                        departNode,
                        department.members
                    )
                    // 默认都都是展开
                    departNode.isExpand = department.id != "UNASSIGNED_ID"
                    // 未分配人员
                    departNode.isUnassigned = (department.id == "UNASSIGNED_ID")

                    nodes.add(departNode)
                }
            }

            return Resource.success(nodes)
        }
    }

    /**
     * Runs for every emission that passed the filter, error resources included, so listeners
     * receive DepartmentRefreshEvent even when the view then shows a network state.
     */
    private object RefreshEventPublisher : Consumer<Resource<ArrayList<DepartmentNode>>> {
        override fun accept(it: Resource<ArrayList<DepartmentNode>>) {
            // 部门列表刷新
            EventBus.getDefault().post(DepartmentRefreshEvent())
        }
    }

    /**
     * Builds one collapsed node with the id UNASSIGNED_ID from staff who are not deprovisioned,
     * deprovisioning or staged; e.g. five returned staff with one staged give memberNum 4. With
     * null data, members and memberNum are left as Department() sets them.
     */
    private object UnassignedNodeMapper : Function<Resource<List<StaffInfo>>, DepartmentNode> {
        override fun apply(it: Resource<List<StaffInfo>>): DepartmentNode {
            val entity = Department()
            entity.id = "UNASSIGNED_ID"
            entity.name = "Unassigned"
            entity.upId = ""
            if (it.data != null) {
                val members = arrayListOf<StaffInfo>().apply {
                    it.data!!.forEach {
                        if (!(it.isDeprovisioned()
                             || it.isDeprovisioning()
                             || it.isStaged()
                        )) {
                            add(it)
                        }
                    }
                    entity.members = this
                    entity.memberNum = this.size
                }
            }

            val departNode = DepartmentNode(
                entity.id,
                "",
                entity.name,
                entity
            )

            // 递归子节点
            departNode.children = DepartmentNode.buildChildNode(
                arrayListOf<Department>(),
                departNode,
                entity.members
            )
            // return default expand: false
            departNode.isExpand = false
            // 未分配人员
            departNode.isUnassigned = true

            return departNode
        }
    }

    // 统计各状态人数及有效成员总数
    private fun countStaffByStatus(accessible: Boolean): Pair<HashMap<String, Int>, Int> {
        // Counts each of the nine statuses with one DAO query: countAllByStatus when accessible is
        // true, otherwise countVisibleByStatus.
        val statusCounts = HashMap<String, Int>().apply {
            put(
                UserStatus.ACTIVE.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.ACTIVE.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.ACTIVE.value)
            )
            put(
                UserStatus.PROVISIONED.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.PROVISIONED.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.PROVISIONED.value)
            )
            put(
                UserStatus.LOCKED_OUT.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.LOCKED_OUT.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.LOCKED_OUT.value)
            )
            put(
                UserStatus.SUSPENDED.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.SUSPENDED.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.SUSPENDED.value)
            )
            put(
                UserStatus.DEPROVISIONING.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.DEPROVISIONING.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.DEPROVISIONING.value)
            )
            put(
                UserStatus.DEPROVISIONED.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.DEPROVISIONED.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.DEPROVISIONED.value)
            )
            put(
                UserStatus.PASSWORD_EXPIRED.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.PASSWORD_EXPIRED.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.PASSWORD_EXPIRED.value)
            )
            put(
                UserStatus.RECOVERY.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.RECOVERY.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.RECOVERY.value)
            )
            put(
                UserStatus.STAGED.value, if (accessible)
                    staffInfoDao.countAllByStatus(UserStatus.STAGED.value)
                else staffInfoDao.countVisibleByStatus(UserStatus.STAGED.value)
            )
        }

        // The total comes from queryAll in both modes and drops deprovisioned and staged staff but
        // keeps deprovisioning ones; e.g. 10 rows with 2 deprovisioned and 1 staged give 7.
        val totalCnt = staffInfoDao.queryAll()
            .filter { !(it.isDeprovisioned() || it.isStaged()) }.size

        return Pair(statusCounts, totalCnt)
    }

    /**
     * Each subscriber below reloads without cache; if a department load is already running, the
     * department part of that reload is skipped.
     */
    @Subscribe
    fun updateProfileEvent(event: Update) {
        logger.log("UpdateProfileEvent")
        loadDepartments(true)
    }

    @Subscribe
    fun updateStaffData(event: Version) {
        logger.log("updateStaffData")
        loadDepartments(true)
    }

    /**
     * 更新用户类状态
     */
    @Subscribe
    fun userDetailStatusChangeEvent(event: UserListRefreshEvent) {
        logger.log("UserDetailStatusChangeEvent")
        loadDepartments(true)
    }

    /**
     * 更新用户组信息
     */
    @Subscribe
    fun userGroupUserChangeEvent(event: StaffListChangedEvent) {
        logger.log("GroupUserChangeEvent")
        loadDepartments(true)
    }

    @Subscribe
    fun userStatusChangeEvent(event: UserLifecycleChangedEvent) {
        logger.log("UserStatusChangeEvent")
        loadDepartments(true)
    }

    /**
     * Unlike reloadWithoutCache, this first calls view.onCancel, as onCreate does before its
     * initial load.
     */
    fun refreshWithoutCache() {
        view.onCancel()
        loadDepartments(true)
    }

}
