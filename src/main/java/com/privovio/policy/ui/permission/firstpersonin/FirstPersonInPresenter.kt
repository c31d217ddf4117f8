/*
 * Manages a permission group's worker list and a door policy's first-person-in flag for one
 * screen. onCreate fetches the group's users, keeps those whose id is in users, and shows them.
 * Choosing workers or removing one sends the whole new list to updatePermissionGroup and swaps the
 * local workers only once the request emits. setEnabled changes the flag before its request and
 * restores it on error. Each view refresh goes through showWorkers with the shared enabled and
 * workers state.
 */
package com.privovio.policy.ui.permission.firstpersonin

import android.content.Context
import app.args.ChooseUserArgs
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.privovio.basebusiness.model.Profile2
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.basebusiness.result.subscribeOnIo
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.ImmutableDoorPolicyParams
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.permission.UsersRevision
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.policy.permission.PermissionRepository
import org.greenrobot.eventbus.EventBus

class FirstPersonInPresenter : BasePresenter<FirstPersonInView> {

    constructor(view: FirstPersonInView) : super(view)

    override fun onCreate() {
        super.onCreate()
        loadWorkers()
    }

    /**
     * All lateinit members must be injected before onCreate, which loads workers at once.
     */
    lateinit var context: Context

    lateinit var sessionManager: SessionManager

    lateinit var activity: FirstPersonInActivity

    lateinit var locationPreferences: LocationPreferences

    lateinit var accessPolicyRepository: PermissionRepository

    lateinit var chooseUserService: UserChooserDialogProvider

    /**
     * Last list loaded or confirmed by the server; it starts empty, so chooseWorkers before the
     * first load passes no existing ids.
     */
    var workers: ArrayList<PermissionWorker> = ArrayList()

    /**
     * Id filter for loadWorkers; a worker the server returns whose id is absent here is not shown.
     */
    lateinit var users: ArrayList<String>

    /**
     * Local copy of the policy flag; setEnabled compares against it, so a call with the value it
     * already holds sends nothing.
     */
    @JvmField
    var enabled = false
    /**
     * Group id passed to every getPermissionUsers and updatePermissionGroup call; the door policy
     * id below is used only by setEnabled.
     */
    @JvmField
    var permissionGroupId = ""
    @JvmField
    var doorPolicyId = ""

    fun refresh() {
        loadWorkers()
    }

    fun chooseWorkers() {
        // Ids of the current workers go to the dialog as the existing selection.
        val existedWorkers = ArrayList<String>()
        for (permissionWorker in workers) {
            existedWorkers.add(permissionWorker.worker_id)
        }
        val args = ChooseUserArgs(existedWorkers, option = 3)
        chooseUserService.showChooseUserDialog(
            activity.supportFragmentManager,
            args,
            object : UserChooserListener {
                override fun onUsersChosen(chosenWorkers: List<SimpleWorkerInfo>, departments: List<Department>) {
                    // The chosen list replaces the group's workers in full rather than being
                    // merged into them.
                    updateWorkers(chosenWorkers)
                }
            })
    }

    private fun loadWorkers() {
        view.showEmpty()
        accessPolicyRepository.getPermissionUsers(permissionGroupId, "users")
            .subscribeOnIo().observeOnMain().map { result ->
                val permissionUsers = result.data
                // Keep only the workers listed in users
                val filtered = permissionUsers?.byWorkers?.filter { worker ->
                    worker.worker_id in users
                } ?: emptyList()
                // A null data or byWorkers falls through to emptyList, so the screen shows no
                // workers instead of failing.
                ArrayList(filtered)
            }
            .subscribe({
                workers = it
                view.showWorkers(enabled, workers)
            }, {
                // On error the previous workers list is kept and only the content state is shown.
                view.showContent()
            })
    }

    private fun updateWorkers(chosenWorkers: List<SimpleWorkerInfo>) {
        view.showProgress()
        val permissionWorkers = ArrayList<PermissionWorker>(chosenWorkers.size)
        for (chosenWorker in chosenWorkers) {
            val permissionWorker = PermissionWorker(
                worker_email = chosenWorker.workerEmail,
                worker_id = chosenWorker.workerId,
                worker_name = chosenWorker.showName ?: chosenWorker.workerName,
                worker_first_name = chosenWorker.showFirstName,
                worker_last_name = chosenWorker.showLastName,
                worker_avatar = chosenWorker.workerAvatar
            )
            permissionWorkers.add(permissionWorker)
        }
        // The group's users are sent as the complete by_workers list with the fixed
        // "unlock_schedule" type, the same request removeWorker builds.
        val addOrUpdatePermissionGroupParam = ImmutableAddOrUpdatePermissionGroupParam.builder()
            .permission_users(
                ImmutablePermissionGroupUsersParam.builder()
                    .by_workers(permissionWorkers)
                    .build()
            )
            .permission_type("unlock_schedule")
            .build()

        // workers is swapped in doOnNext, so it changes only on success and before onNext renders
        // it; hideLoading in doFinally runs on success, error or disposal.
        accessPolicyRepository.updatePermissionGroup(permissionGroupId, addOrUpdatePermissionGroupParam)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doOnNext {
                workers = ArrayList(permissionWorkers)
            }
            .doFinally { view.hideLoading() }
            .subscribeWith(object : ToastSubscriber<JsonResult<UsersRevision>>(context) {
                override fun onNext(usersRevisionJsonResult: JsonResult<UsersRevision>) {
                    // Posts a new Profile2 on the default EventBus so its subscribers learn that
                    // the group changed.
                    EventBus.getDefault().post(Profile2())
                    view.showWorkers(enabled, workers)
                }
            })
    }

    fun removeWorker(user: PermissionWorker) {
        view.showProgress()
        val permissionWorkers = ArrayList<PermissionWorker>()
        // Every entry whose worker_id matches is skipped, so duplicates go too: ids [a, b, a]
        // minus a leave [b].
        for (worker in workers) {
            if (user.worker_id == worker.worker_id) {
                continue
            }
            permissionWorkers.add(worker)
        }
        val addOrUpdatePermissionGroupParam = ImmutableAddOrUpdatePermissionGroupParam.builder()
            .permission_users(
                ImmutablePermissionGroupUsersParam.builder()
                    .by_workers(permissionWorkers)
                    .build()
            )
            .permission_type("unlock_schedule")
            .build()

        accessPolicyRepository.updatePermissionGroup(permissionGroupId, addOrUpdatePermissionGroupParam)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doOnNext {
                workers = ArrayList(permissionWorkers)
            }
            .doFinally { view.hideLoading() }
            .subscribeWith(object : ToastSubscriber<JsonResult<UsersRevision>>(context) {
                override fun onNext(usersRevisionJsonResult: JsonResult<UsersRevision>) {
                    EventBus.getDefault().post(Profile2())
                    view.showWorkers(enabled, workers)
                }
            })
    }

    fun openUserDetail(user: PermissionWorker) {
        val request = Router.build("/user/detail")
        // The detail route receives the worker id under EXTRA_STAFF_ID.
        request.withString("EXTRA_STAFF_ID", user.worker_id)
        request.navigate(activity)
    }

    fun setEnabled(enabled: Boolean) {
        // A call with the current value sends no request and shows no progress.
        if (this.enabled != enabled) {
            // The flag changes before the request, so a repeat call with the same value while it
            // is in flight is ignored.
            this.enabled = enabled
            val params = ImmutableDoorPolicyParams.builder().enable_first_person_in(enabled).build()
            view.showProgress()
            accessPolicyRepository.updateDoorPolicy(doorPolicyId, params)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally { view.hideLoading() }
                .subscribeWith(object : ToastSubscriber<JsonResult<Void>>(context) {
                    override fun onError(th: Throwable) {
                        super.onError(th)
                        // Here enabled is the parameter, so this restores the previous value: a
                        // change from false to true that fails sets the flag back to false and
                        // redraws.
                        this@FirstPersonInPresenter.enabled = !enabled
                        view.showWorkers(this@FirstPersonInPresenter.enabled, workers)
                    }

                    override fun onNext(voidJsonResult: JsonResult<Void>) {
                        view.showWorkers(this@FirstPersonInPresenter.enabled, workers)
                    }
                })
        }
    }
}
