/*
 * Keeps the list of workers assigned to one permission group and pushes it to the view. loadData
 * fills the list either from the repository in mode 0, which also learns the permission id, or
 * from the initial users. It then marks the data as loaded, and only after that can the chooser
 * dialog open. Chosen users go through syncWorkers, which compares them with the list and sends
 * add and remove requests, while removeWorker deletes a single worker. After each successful
 * change the list is edited in place, a Profile2 event is posted and the view is refreshed.
 */
package com.privovio.policy.ui.assignment.users

import android.content.Context
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.base.rx.SchedulerTransformer
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.model.Profile2
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionUserToDelete
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.policy.permission.PermissionRepository
import javax.inject.Inject
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for the user assignment view.
 */
class AssignUsersPresenter(view: AssignUsersView) : BasePresenter<AssignUsersView>(view) {

    /**
     * Dependencies
     */
    @Inject
    internal lateinit var mAccessPolicyRepository: PermissionRepository

    @Inject
    internal lateinit var mAccountManager: SessionManager

    @Inject
    internal lateinit var mContext: Context

    @Inject
    internal lateinit var chooseUserService: UserChooserDialogProvider

    /**
     * Used only for its child fragment manager when the chooser dialog opens.
     */
    @Inject
    internal lateinit var mFragment: AssignUsersFragment

    // 0 loads the assigned users of the group, any other value uses the users passed in
    var mode: Int = 0
    /**
     * Read only in mode 0, where it must be non-null because loadData dereferences it with !!.
     */
    var groupId: String? = null
    /**
     * Read only in mode 1. A null or empty list shows the empty state.
     */
    var initialUsers: ArrayList<PermissionWorker>? = null
    /**
     * Needed in mode 1. loadData casts it to String, which throws on null.
     */
    var initialPermissionId: String? = null

    /**
     * Set after the first successful load and never reset. A later failed refresh therefore does
     * not block the chooser.
     */
    private var dataLoaded = false

    /**
     * Holds the list that is shown. Every success handler edits it in place and passes it to the
     * view.
     */
    private val workers: ArrayList<PermissionWorker> = ArrayList()

    /**
     * The permission access group id.
     */
    private lateinit var mPermissionId: String

    // Adds the chosen users that are not assigned yet and removes the assigned users that were not chosen.
    private fun syncWorkers(result: List<SimpleWorkerInfo>) {
        view.showSaving()
        // Matching is by worker id in both directions. Example: assigned A and B, chosen B and C
        // gives workersToAdd [C] and workersToRemove [A].
        val workersToAdd = ArrayList<PermissionWorker>()
        val workersToRemove = ArrayList<PermissionUserToDelete>()
        for (worker in result) {
            if (workers.find {
                        worker.workerId == it.worker_id
                    } == null) {
                workersToAdd.add(PermissionWorker(worker.workerEmail, worker.workerId, worker.workerName,
                        worker.workerFirstName, worker.workerLastName, worker.workerAvatar))
            }
        }
        for (worker in workers) {
            if (result.find {
                        worker.worker_id == it.workerId
                    } == null) {
                workersToRemove.add(PermissionUserToDelete(worker.worker_id, "worker"))
            }
        }
        // On success, each removed id is looked up in workers and the first match is dropped. An
        // id no longer present is skipped.
        val removeResult = mAccessPolicyRepository.removePermissionUsers(mPermissionId, workersToRemove)
                .compose(ResultTransformer())
                .compose(SchedulerTransformer())
                .doOnNext { _ ->
                    workersToRemove.forEach {
                        var worker: PermissionWorker? = null
                        for (worker2 in workers) {
                            if (worker2.worker_id == it.user_id) {
                                worker = worker2
                                break
                            }
                        }
                        worker?.let {
                            workers.remove(it)
                        }
                    }
                }
        // The additions go through a group update that carries only the company id and the new
        // workers.
        val addResult = mAccessPolicyRepository.updatePermissionGroup(mPermissionId,
                ImmutableAddOrUpdatePermissionGroupParam.builder()
                        .company_id(mAccountManager.getCompanyId())
                        .permission_users(ImmutablePermissionGroupUsersParam.builder()
                                .by_workers(workersToAdd)
                                .build())
                        .build()).compose(ResultTransformer())
                .compose(SchedulerTransformer())
                .doOnNext { _ ->
                    workersToAdd.forEach {
                        // Skips workers the list already contains by equality, so rows are not
                        // duplicated.
                        if (!workers.contains(it)) {
                            workers.add(it)
                        }
                    }
                }
        // Both requests run together. Each successful result posts the event and shows the list,
        // so the view can refresh twice. doFinally hides the saving indicator once, after both
        // requests end or one of them fails.
        Observable.merge(removeResult, addResult)
                .compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(object : io.reactivex.functions.Action{
                    override fun run() {
                        view.hideSaving()
                    }
                })
                .subscribe(object : ToastSubscriber<JsonResult<*>>(mContext) {
                override fun onNext(jsonResult: JsonResult<*>) {
                    EventBus.getDefault().post(Profile2())
                    view.showUsers(workers)
                }
            })
    }

    /**
     * Shows the choose users dialog.
     */
    fun showChooseUserDialog() {
        // Until a load succeeds, workers may not reflect the group, so the dialog stays closed.
        if (!dataLoaded) {
            return
        }
        // The current worker ids go to the chooser. The list it returns is treated as the complete
        // new assignment.
        val ids = ArrayList<String>()
        for (item in workers) {
            ids.add(item.worker_id)
        }
        chooseUserService.showChooseUserDialog(mFragment.childFragmentManager, ChooseUserArgs(
                ids, option = 3),
                object  : UserChooserListener{
                override fun onUsersChosen(users: List<SimpleWorkerInfo>, departments: List<Department>) {
                    syncWorkers(users)
                }
            })
    }

    /**
     * Called after the fragment's delete confirmation. Only this worker's id is sent, and the list
     * changes only after the request succeeds.
     */
    fun removeWorker(worker: PermissionWorker) {
        view.showSaving()
        val workerId = worker.worker_id
        mAccessPolicyRepository.removePermissionUsers(mPermissionId,
                listOf(PermissionUserToDelete(workerId, "worker")))
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(object : io.reactivex.functions.Action{
                    override fun run() {
                        view.hideSaving()
                    }
                })
                .subscribe(object : ToastSubscriber<JsonResult<Void>>(mContext) {
                    override fun onNext(jsonResult: JsonResult<Void>) {
                        EventBus.getDefault().post(Profile2())
                        // Removal is by equality. The row was built from a copy holding these same
                        // worker instances, so the passed worker matches.
                        workers.remove(worker)
                        view.showUsers(workers)
                    }
                })
    }

    /**
     * Loads the data required to display this screen to the user and shows the loaded data.
     */
    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            view.showLoading()
        }
        // Mode 0 fetches the group detail. The data!! in both doOnNext and the mapper throws when
        // the result has no data, and the error handler turns that into showError.
        if (mode == 0) {
            mAccessPolicyRepository.getPermissionGroupDetailByType(groupId!!, "")
                    .compose(ResultTransformer())
                    .doOnNext {
                        // Stored before mapping, because only the detail carries the permission id
                        // that later add and remove requests need.
                        mPermissionId = it.data!!.id
                    }
                    .map(PermissionUsersMapper)
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe( {
                        // Cleared on every load, so a refresh replaces the list instead of
                        // appending to it.
                        workers.clear()
                        if (it.byWorkers == null || it.byWorkers.isEmpty()) {
                            view.showEmpty()
                        } else {
                            workers.addAll(it.byWorkers)
                            view.showUsers(workers)
                        }
                        dataLoaded = true
                    })
            { throwable ->
                        throwable?.printStackTrace()
                        view.showError()
                    }
        } else {
            mPermissionId = initialPermissionId as String
            workers.clear()
            if (initialUsers == null || initialUsers!!.isEmpty()) {
                view.showEmpty()
            } else {
                workers.addAll(initialUsers!!)
                view.showUsers(workers)
            }
            dataLoaded = true
        }
    }

    /**
     * Reloads without the loading state. Pull-to-refresh uses this.
     */
    fun refresh() {
        loadData(false)
    }

    fun retry() {
        loadData(true)
    }

    private object PermissionUsersMapper : io.reactivex.functions.Function<JsonResult<PermissionGroupDetail>, PermissionUsers> {
        override fun apply(result: JsonResult<PermissionGroupDetail>): PermissionUsers {
            return result.data!!.permission_users
         }
    }
}
