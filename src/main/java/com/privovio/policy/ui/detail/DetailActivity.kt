/*
 * Shows one access policy's detail in an Epoxy list and lets the user change its name, schedule,
 * doors, status and members before saving. invalidate renders the state held by the
 * DetailPresenter view model. The controller's click callbacks either go straight to the view
 * model or open other screens through Router. Those screens answer in onActivityResult under
 * request codes 1000 to 1004, and each answer is passed to the view model, which leads to another
 * invalidate. A successful save returns the policy id to the caller and closes the screen.
 */
package com.privovio.policy.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.Location
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.PermissionUsersByDepartment
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.role.WorkerAttrs
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.detail.DetailPresenter.DetailPresenterFactory

import app.args.ChooseLocationArgument
import app.args.ChooseUserArgs
import app.args.InputContentArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import app.core.router.Router

import com.jakewharton.rxbinding2.view.RxMenuItem

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DetailActivity : PolicyMvRxActivity() {
    /**
     * Renders the list rows and reports clicks through its Callback; its canEdit and canAssign
     * decide whether the save item is shown.
     */
    @Inject
    lateinit var controller: DetailController

    /**
     * Decides whether adding people opens the user picker dialog or the role member chooser.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var viewModelFactory: DetailPresenterFactory

    /**
     * Supplies the current account's worker id when the role member chooser returns no members.
     */
    @Inject
    lateinit var accountManager: SessionManager

    /**
     * Looked up from Router under the "/singleton" key once, when the activity object is
     * constructed.
     */
    private val userChooserDialogProvider = Router.getService(
        UserChooserDialogProvider::class.java,
        "/singleton"
    )

    override fun injectDependencies() {
        // Runs before the base onCreate, so the injected fields are ready for the views.
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * Runs on each state change. It maps the detail request to the loading, error or content view,
     * and maps the save and update requests to the blocking loading dialog. A detail request in
     * any other state leaves the list as it is.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.detailRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError()
                }
                is Success -> {
                    controller.detail = state.detail
                    title = state.detail?.name
                    controller.showContent(true)
                    // The menu may not be inflated yet, so the item lookup is null-safe;
                    // onCreateOptionsMenu applies the same visibility once it is inflated.
                    findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save)?.isVisible =
                        controller.canEdit() || controller.canAssign()
                }
                else -> {}
            }

            // A save and an update in flight share one dialog, and it is dismissed only when
            // neither request is Loading.
            if (state.saveRequest is Loading || state.updateRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Codes 1000, 1001, 1003 and 1004 are the ones set
     * by the navigate calls below for doors, schedule, name and role members, and 1002 carries a
     * users extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1000 -> {
                viewModel.updateLocations(data?.getParcelableArrayListExtra("EXTRA_LOCATIONS"))
            }
            1001 -> {
                data?.getParcelableExtra<Schedule>("EXTRA_SCHEDULE")?.let { schedule ->
                    viewModel.updateSchedule(schedule)
                }
            }
            1002 -> {
                viewModel.updateUsers(data?.getParcelableExtra("EXTRA_USERS"))
            }
            1003 -> {
                // The name is trimmed before it is stored, so "  Lobby " becomes "Lobby".
                data?.getStringExtra("EXTRA_CONTENT")?.let { content ->
                    viewModel.updateName(content.trim())
                }
            }
            1004 -> {
                // run passes the non-null intent as this, and a null intent skips the handler.
                data?.run { this@DetailActivity.handleMemberResult(this) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.policy_activity_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cleared so that no title shows until invalidate sets the loaded policy's name.
        title = ""
        val epoxyView = findViewById<EpoxyRecyclerView>(R.id.rvList)
        epoxyView.setController(controller)
        // Retry runs the detail fetch again, which sends the request back through Loading in
        // invalidate.
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.fetchDetail()
        })
        controller.callback = object : DetailController.Callback {
            override fun onDepartmentClick(department: PermissionDepartment) {
                viewModel.handleDepartmentClick(department)
            }

            override fun onWorkerClick(worker: PermissionWorker) {
                viewModel.handleWorkerClick(worker)
            }

            override fun onAddPeopleClick(permissionUsers: PermissionUsers?) {
                // Passes is_default of the current detail to the checker. A true result opens the
                // user picker dialog, and a false one opens the role member chooser.
                withState(viewModel) { d ->
                    val useUserPicker = privilegeValidator.isAccessPolicyAssignAllowed(true, null, d.detail?.is_default)
                    if (useUserPicker) {
                        launchUserPicker(permissionUsers)
                    } else {
                        launchRoleMemberChooser(permissionUsers)
                    }
                }

            }

            override fun onStatusChanged(isAuthorizedStatus: Boolean) {
                viewModel.updateStatus(isAuthorizedStatus)
            }

            override fun onNameClick(name: String?) {
                // The same string resource serves as title and hint, and the entered text comes
                // back under request code 1003.
                Router.build("/input/content").apply {
                    val desc = R.string.policy_detail_name
                    withParcelable(
                        "mvrx:arg",
                        InputContentArgs(
                            title = desc,
                            hint = desc,
                            content = name
                        )
                    )
                    withRequestCode(1003)
                    navigate(this@DetailActivity)
                }
            }

            override fun onScheduleClick(schedule: ScheduleDetail?) {
                Router.build("/access_group/create/select_schedule").apply {
                    // Passes the current schedule's uniqueId, or null when there is none; the
                    // chosen Schedule comes back under 1001.
                    withString("EXTRA_ID", schedule?.uniqueId)
                    withRequestCode(1001)
                    navigate(this@DetailActivity)
                }
            }

            override fun onDoorItemClick(door: PermissionGroupItem) {
                viewModel.handleDoorClick(door)
            }

            override fun onDoorsAddClick(doors: List<PermissionGroupItem>?) {
                Router.build("/choose_location/location").apply {
                    // Doors without an item_id are dropped and a null list becomes empty. For
                    // example, three doors, one with a null id, give two Location entries as the
                    // preselection.
                    val locations = doors?.filter {
                        return@filter it.item_id != null
                    }?.map {
                        Location(
                            id = it.item_id,
                            name = it.item_name,
                            type = it.item_type
                        )
                    } ?: listOf()
                    withParcelable("mvrx:arg", ChooseLocationArgument(locations))
                    withBoolean("NEED_LIMIT_SITE", true)
                    withRequestCode(1000)
                    navigate(this@DetailActivity)
                }
            }
        }

        // MvRx runs this lambda when saveRequest becomes Success, and uniqueOnly keeps the same
        // value from being delivered twice. The caller receives the policy id from the current
        // state.
        viewModel.asyncSubscribe(DetailViewState::saveRequest, uniqueOnly()) { saveRequestProperty ->
            withState(viewModel) { state ->
                Intent().apply {
                    putExtra("EXTRA_ACCESS_GROUP_ID", state.id)
                }.also {
                    setResult(Activity.RESULT_OK, it)
                }
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.policy_menu_save, menu)
        menu.findItem(R.id.action_save).apply {
            // throttleFirst lets only the first click in each 2000 ms window through. Taps at 0 ms
            // and 1500 ms save once, and a further tap at 2100 ms saves again.
            RxMenuItem.clicks(this).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                viewModel.save()
            }
        }
        // The save item is shown only once the detail has loaded and the current user can edit
        // or assign; invalidate updates it when the state changes.
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save)?.isVisible =
            withState(viewModel) { it.detailRequest is Success } && (controller.canEdit() || controller.canAssign())
        return super.onCreateOptionsMenu(menu)
    }

    fun enableBackButton(): Boolean = true

    /**
     * Collects the ids of the policy's current departments, then its workers, and opens the role
     * member chooser with them marked as selected. The answer comes back under request code 1004.
     */
    private fun launchRoleMemberChooser(permissionUsers: PermissionUsers?) {
        withState(viewModel) { state ->
            val dataIDs = ArrayList<String>()

            permissionUsers?.run {
                byDepartments?.run {
                    departments?.forEach {
                        dataIDs.add(it.id)
                    }
                }

                byWorkers?.forEach {
                    dataIDs.add(it.worker_id)
                }
            }

            val workerAttrs = ArrayList<WorkerAttrs>()
            val checkedWorkerIds = ArrayList<String>()

            // Every collected id also goes into checkedWorkerIds, which is the selection the
            // chooser receives.
            dataIDs.forEach {
                workerAttrs.add(
                    WorkerAttrs("", it)
                )

                checkedWorkerIds.add(it)
            }

            Router.build("/role_manage/choose/role_member").apply {
                withStringArrayList("EXTRA_WORKER_SELECT_ATTRS", checkedWorkerIds)
                withParcelableArrayList("EXTRA_WORKER_ATTRS", ArrayList<WorkerAttrs>())
                withInt("EXTRA_CHOOSE_MEMBER_TYPE", 10)
                withRequestCode(1004)
                navigate(this@DetailActivity)
            }
        }
    }

    /**
     * Builds the same preselected id list and shows the user chooser dialog. Its listener updates
     * the members directly, without going through onActivityResult.
     */
    private fun launchUserPicker(permissionUsers: PermissionUsers?) {
        withState(viewModel) { state ->
            val dataIDs = ArrayList<String>()

            permissionUsers?.run {
                byDepartments?.run {
                    departments?.forEach {
                        dataIDs.add(it.id)
                    }
                }

                byWorkers?.forEach {
                    dataIDs.add(it.worker_id)
                }
            }

            userChooserDialogProvider.showChooseUserDialog(
                supportFragmentManager,
                ChooseUserArgs(
                    dataIDs,
                    2,
                    3,
                    title = getString(R.string.policy_select_user)
                ),
                object : UserChooserListener {
                    override fun onUsersChosen(
                        users: MutableList<SimpleWorkerInfo>,
                        departments: MutableList<Department>?
                    ) {
                        // The chosen users and departments replace the current members rather than
                        // merging with them, so anything left unselected is dropped.
                        val permissionUsers = PermissionUsers()
                        val departmentChooser = PermissionUsersByDepartment()
                        // The revision comes from the state captured when the dialog was opened,
                        // not from the state at the moment of choosing.
                        departmentChooser.revision = state.detail?.permission_users?.byDepartments?.revision
                        val usersChooser = ArrayList<PermissionWorker>()

                        departments?.map {
                            PermissionDepartment().apply {
                                id = it.id
                                up_ids = it.upIds
                                full_name = it.fullName
                                name = it.name
                                type = it.type
                            }
                        }?.forEach {
                            departmentChooser.departments.add(it)
                        }

                        users.map {
                            PermissionWorker(
                                    worker_email = it.workerEmail,
                                    worker_id = it.workerId,
                                    worker_name = it.showName ?: it.workerName,
                                    worker_first_name = it.workerFirstName,
                                    worker_last_name = it.workerLastName,
                                    worker_avatar = it.workerAvatar
                            )
                        }.forEach { usersChooser.add(it) }

                        permissionUsers.apply {
                            this.byDepartments = departmentChooser
                            this.byWorkers = usersChooser
                        }

                        viewModel.updateUsers(permissionUsers)
                    }
                })
        }
    }

    /**
     * Applies the role member chooser's answer by changing the members list held in the current
     * state, then passes that same object to updateUsers.
     */
    private fun handleMemberResult(data: Intent) {
        withState(viewModel) {
            val perUsers = it.detail?.permission_users
            val members = data.getParcelableArrayListExtra<SimpleWorkerInfo>("EXTRA_CHOOSE_MEMBERS")
            if (members.isNullOrEmpty()) {
                // Nothing chosen: drop the current account's worker from the list
                val ownerWorkerId = accountManager.getWorkerId2()
                perUsers?.byWorkers?.removeIf { worker ->
                    worker.worker_id == ownerWorkerId
                }
            } else {
                // Only the first chosen member is appended, so if three are returned, the other
                // two are ignored.
                members[0]?.let { info ->
                    perUsers?.byWorkers?.add(
                        PermissionWorker(
                            worker_email = info.workerEmail,
                            worker_id = info.workerId,
                            worker_name = info.workerName,
                            worker_first_name = info.workerFirstName,
                            worker_last_name = info.workerLastName,
                            worker_avatar = info.workerAvatar
                        )
                    )
                }
            }
            // Called in both branches, and also with null when the detail has no permission_users.
            viewModel.updateUsers(perUsers)
        }
    }

    /**
     * Shared by invalidate, the controller callbacks and the result handlers, and every change
     * they make goes through this view model.
     */
    private val viewModel: DetailPresenter by viewModel()
}
