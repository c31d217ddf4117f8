/*
 * Loads the worker list for one status filter, gives each worker an index letter from the
 * converted form of its display name, and shows the list and a count in a title picked by that
 * filter. The lifecycle methods each run one lifecycle operation on a single worker. On success
 * one may drop that worker from the local list and lower count, then show a toast, post
 * UserLifecycleChangedEvent and start a forced reload. The workers, indexes, count and
 * statusFilter fields are shared by the loaders, the operations and updateTitle. userRepository
 * and context must be assigned before onCreate, and EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.privovio.user.ui.list

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.base.rx.SchedulerTransformer
import app.data.resource.Resource
import com.privovio.basebusiness.helpers.PinyinConverter
import com.privovio.basebusiness.result.withLoading
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UserLifecycleOperation
import com.privovio.data.models.user.UserLifecycleOperationParam
import com.privovio.data.models.user.UserLifecycleOperationResult
import com.privovio.data.models.user.UserStatus
import com.privovio.user.R
import com.privovio.user.api.UserRepository
import com.privovio.user.worker.UserLifecycleChangedEvent
import com.privovio.user.worker.UserListRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * The view passed in goes to BasePresenter and is reached below as view, for drawing and for
 * lifecycle binding of every stream.
 */
class UserListPresenter(view: UserListView) : BasePresenter<UserListView>(view) {
    // user status filter; null or empty shows all users
    var statusFilter: String? = null
    /**
     * Number formatted into the title: each successful load sets it to workers.size, and an
     * operation that drops its worker locally lowers it by one until the next load resets it.
     */
    var count: Int = 0

    /**
     * Must be assigned before onCreate, which loads at once; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserRepository
    /**
     * Used for title strings, success toasts and every ToastSubscriber, so it too must be set
     * before onCreate.
     */
    lateinit var context: Context

    /**
     * Mirror of what the view shows: rebuilt from each load result and shrunk in place by the
     * lifecycle operations.
     */
    private val workers = arrayListOf<SimpleWorkerInfo>()
    /**
     * Distinct index letters in the order they first appear in the last load result, passed with
     * workers to showSelection.
     */
    private val indexes = arrayListOf<String>()

    /**
     * The title is set before any data arrives, so it first shows the initial count of 0.
     */
    override fun onCreate() {
        super.onCreate()
        updateTitle()
        // Registered before the first load so a UserListRefreshEvent posted from here on triggers
        // userUserListRefreshEvent.
        EventBus.getDefault().register(this)
        view.clearSelection()
        // The first load is not forced and asks for includeSub = false.
        loadUsersWithoutSub()
    }


    /**
     * Picks the title string for the current statusFilter and formats count into it; a filter that
     * matches none of the branches leaves the title unchanged. For example, no filter and count 12
     * gives user_list_title_all formatted with 12.
     */
    private fun updateTitle() {
        when (statusFilter) {
            "", null -> {
                val title = context.getString(R.string.user_list_title_all, count);
                view.setTitle(title)
            }

            UserStatus.ACTIVE.value -> {
                val title = context.getString(R.string.user_list_title_active, count)
                view.setTitle(title)
            }

            UserStatus.DEPROVISIONED.value -> {
                val title = context.getString(R.string.user_list_title_deactivated, count)
                view.setTitle(title)
            }

            UserStatus.PROVISIONED.value -> {
                val title = context.getString(R.string.user_list_title_pending, count)
                view.setTitle(title)
            }

            UserStatus.SUSPENDED.value -> {
                val title = context.getString(R.string.user_list_title_suspended, count)
                view.setTitle(title)
            }

            UserStatus.LOCKED_OUT.value -> {
                val title = context.getString(R.string.user_list_title_locked, count)
                view.setTitle(title)
            }

            UserStatus.STAGED.value -> {
                val title = context.getString(R.string.user_list_title_staged, count)
                view.setTitle(title)
            }

            UserStatus.RECOVERY.value -> {
                val title = context.getString(R.string.user_list_title_recovery, count)
                view.setTitle(title)
            }

            UserStatus.PASSWORD_EXPIRED.value -> {
                val title = context.getString(R.string.user_list_title_password_expired, count)
                view.setTitle(title)
            }

            UserStatus.DEPROVISIONING.value -> {
                val title = context.getString(R.string.user_list_title_Deprovisioning, count)
                view.setTitle(title)
            }
        }
    }

    /**
     * Unlike refresh, this does not show progress and asks for includeSub = true; neither load is
     * forced.
     */
    fun reloadUsers() {
        loadUsers(false, true)
    }

    fun resetPassword(worker: SimpleWorkerInfo) {
        view.showProgress()
        // A one-element id list, so the operation always targets only this worker, with send_email
        // set.
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId), send_email = true)
        // Flow: on success, doOnNext may drop the worker locally. doOnComplete then tells of the
        // success, broadcasts the change and starts a forced reload. doFinally redraws from the
        // local list right away, and the reload's result replaces it when it arrives.
        userRepository.operateUserLifecycle(UserLifecycleOperation.RESET_PASSWORD.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnNext {
                    // 筛选为空/筛掉当前 status 才不刷新列表
                    if (!TextUtils.isEmpty(statusFilter) && statusFilter != UserStatus.RECOVERY.value) {
                        // Example: with statusFilter set to any non-empty status other than
                        // RECOVERY and count 5, the worker is removed and count becomes 4; with no
                        // filter or the RECOVERY filter the worker stays in the list.
                        workers.remove(worker)
                        count--
                    }
                }
                .doOnComplete {
                    // doOnComplete runs only after the stream completes without error, so a failed
                    // call shows no success toast, posts no event and starts no reload.
                    Toast.makeText(context, R.string.user_reset_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    // Forced reload with includeSub left at its default of true; its result later
                    // replaces workers, indexes and count.
                    loadUsers(true)
                }.doFinally {
                    // doFinally runs after completion, error or disposal, so the redraw below
                    // happens on each of these paths.
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        // Redraws with showWorkers, which takes no index list; the reload started
                        // above draws through showSelection with indexes.
                        view.showWorkers(workers)
                    }
                    // The title shows the lowered count until the reload sets count to the new
                    // list size.
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    // Left empty because all handling happens in the doOnNext, doOnComplete and
                    // doFinally steps above.
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    fun expirePassword(worker: SimpleWorkerInfo) {
        view.showProgress()
        // Same as the reset request but also sets temp_password.
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId), send_email = true, temp_password = true)
        userRepository.operateUserLifecycle(UserLifecycleOperation.EXPIRE_PASSWORD.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 筛选为空/筛掉当前 status 才不刷新列表
                    if (!TextUtils.isEmpty(statusFilter) && statusFilter != UserStatus.PASSWORD_EXPIRED.value) {
                        workers.remove(worker)
                        count--
                    }
                }
                .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_expired_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    /**
     * Only this operation takes a FragmentManager, which goes to withLoading on the repository
     * call before the result check.
     */
    fun activateUser(worker: SimpleWorkerInfo, supportFragmentManager: FragmentManager) {
        view.showProgress()
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId), send_email = true)
        userRepository.operateUserLifecycle(UserLifecycleOperation.ACTIVATE.value, param).withLoading(supportFragmentManager)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // Any non-empty filter drops the worker here, unlike reset and expire,
                        // which keep it under one particular filter.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_active_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    // Forced reload, so the list and count are rebuilt from a fresh result after
                    // the local removal.
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {

                    }
                })
    }

    fun unlockUser(worker: SimpleWorkerInfo) {
        view.showProgress()
        // Unlike reset, activate and expire, this request sets no send_email or temp_password.
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId))
        userRepository.operateUserLifecycle(UserLifecycleOperation.UNLOCK.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // Example: under a non-empty filter with count 3, a successful unlock
                        // leaves count 2 and the worker out of the list until the reload.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_unlock_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    fun suspendUser(worker: SimpleWorkerInfo) {
        view.showProgress()
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId))
        userRepository.operateUserLifecycle(UserLifecycleOperation.SUSPEND.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // The same removal rule as unlock: any non-empty filter drops the worker
                        // on success.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_suspend_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    fun unsuspendUser(worker: SimpleWorkerInfo) {
        view.showProgress()
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId))
        userRepository.operateUserLifecycle(UserLifecycleOperation.UNSUSPEND.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // With no filter the worker stays listed and count is unchanged, so only
                        // the reload refreshes that row.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_unsuspend_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    fun deleteUser(worker: SimpleWorkerInfo) {
        view.showProgress()
        // Delete builds the same single-id request with no extra flags.
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId))
        userRepository.operateUserLifecycle(UserLifecycleOperation.DELETE.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // Under no filter the deleted worker stays in workers until the forced
                        // reload replaces the list.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_delete_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })

    }

    fun deactivateUser(worker: SimpleWorkerInfo) {
        view.showProgress()
        val param = UserLifecycleOperationParam(user_ids = listOf(worker.workerId))
        userRepository.operateUserLifecycle(UserLifecycleOperation.DEACTIVATE.value, param)
                .compose(ResultTransformer<JsonResult<UserLifecycleOperationResult>>())
                .doOnNext {
                    // 有筛选时从当前列表移除该用户
                    if (!TextUtils.isEmpty(statusFilter)) {
                        // Any non-empty filter drops the worker once the result passes
                        // ResultTransformer.
                        workers.remove(worker)
                        count--
                    }
                }.compose(RxLifecycleUtils.bindToLifecycle<JsonResult<UserLifecycleOperationResult>>(view))
                .doOnComplete {
                    Toast.makeText(context, R.string.user_deactive_success, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(UserLifecycleChangedEvent())
                    loadUsers(true)
                }.doFinally {
                    view.hideLoading()
                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.showWorkers(workers)
                    }
                    updateTitle()
                }.subscribe(object : ToastSubscriber<JsonResult<UserLifecycleOperationResult>>(context) {
                    override fun onNext(t: JsonResult<UserLifecycleOperationResult>) {
                    }
                })
    }

    /**
     * Pairs with the registration in onCreate; without it EventBus would keep delivering refresh
     * events to this presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows progress, then runs the same non-forced load without sub as onCreate.
     */
    fun refresh() {
        view.showProgress()
        loadUsersWithoutSub()
    }

    private fun loadUsersWithoutSub() {
        loadUsers(false, false)
    }

    /**
     * force and includeSub are passed on to getSimpleWorkers together with statusFilter. The
     * stream then goes through the department and role transformer, SchedulerTransformer and the
     * lifecycle binding before the result is drawn.
     */
    private fun loadUsers(force: Boolean, includeSub: Boolean? = true) {
        userRepository
                .getSimpleWorkers(status = statusFilter, force = force, includeSub = includeSub)
                .compose(userRepository.getDepartmentAndRoleTransformer<SimpleWorkerInfo>(true, true))
                .compose(SchedulerTransformer<Resource<List<SimpleWorkerInfo>>>())
                .compose(RxLifecycleUtils.bindToLifecycle<Resource<List<SimpleWorkerInfo>>>(view))
                .subscribe({ resource ->
                    workers.clear()
                    // Both lists are cleared only on success, so they are always rebuilt from the
                    // same result.
                    indexes.clear()
                    // Null data leaves both lists empty, which leads to the empty view and a count
                    // of 0.
                    resource.data?.let {
                        for (worker in it) {
                            // A null showName is converted as an empty string, which leads to the
                            // "#" index.
                            val name = PinyinConverter.toPinyin(worker.showName ?: "")
                            // The first character of the converted name, uppercased with the
                            // default locale: if the conversion returns "li", the index is "L"; an
                            // empty result gives "".
                            var index = if (name.isNotEmpty()) name.substring(0, 1).uppercase(Locale.getDefault()) else ""
                            // Only a single ASCII letter A–Z is kept; a digit, symbol, accented
                            // letter or empty index becomes "#", so "3d" gives "#".
                            index = if (index.matches("[A-Z]".toRegex())) {
                                index
                            } else {
                                "#"
                            }
                            worker.index = index
                            // Order is first appearance, not sorted: converted names starting "b",
                            // "a", "b" give indexes ["B", "A"].
                            if (!indexes.contains(index)) {
                                indexes.add(index)
                            }
                            workers.add(worker)
                        }
                    }

                    if (workers.isEmpty()) {
                        view.showEmptyView()
                    } else {
                        // showSelection receives both lists, so the view can group workers under
                        // the index letters set above.
                        view.showSelection(workers, indexes)
                    }
                    // Resets count from the fresh result, replacing any local decrements made by
                    // the operations.
                    count = workers.size
                    updateTitle()
                }, {
                    // On error the lists keep their previous contents, since they are cleared only
                    // on success.
                    it?.printStackTrace()
                    // With no earlier data the view is cleared; otherwise the previous list and
                    // indexes are drawn again.
                    if (workers.isEmpty()) {
                        view.clearSelection()
                    } else {
                        view.showSelection(workers, indexes)
                    }
                })
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event; each
     * UserListRefreshEvent starts a forced reload with includeSub true.
     */
    @Subscribe
    fun userUserListRefreshEvent(event: UserListRefreshEvent) {
        loadUsers(true)
    }


}
