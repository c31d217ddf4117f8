/*
 * Lets the user pick departments and workers for a new access group and lists them. The select row
 * opens the user chooser, seeded with the ids of the current selection. The chooser's callback
 * builds a new PermissionUsers and stores it in the view model, whose state drives the list. A
 * result with request code 1000 also replaces the selection. When the host's next button is
 * tapped, the stored selection goes to AccessGroupCreateActivity and the schedule fragment starts.
 */
package com.privovio.policy.ui.create.module

import android.app.Activity
import android.content.Intent
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.PermissionUsersByDepartment
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.UserItemModel2
import com.privovio.policy.ui.create.AccessGroupCreateActivity
import com.privovio.policy.ui.create.PolicySelectModel
import com.privovio.policy.ui.create.schedule.SetScheduleFragment
import javax.inject.Inject

class SetUserFragment : PolicyMvRxFragment() {

    /**
     * Checked on each tap of the select row to decide whether the chooser lists only site users.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    /**
     * Read by the view model's companion factory, so injectDependencies must have run before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: SetUserViewModel.Factory
    private val viewModel: SetUserViewModel by fragmentViewModel()

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * Runs each time the fragment becomes visible, so the next button is set up for this step on
     * every return to it.
     */
    override fun onVisible() {
        super.onVisible()

        // The host's "next" action stores the chosen users and moves on to the schedule step.
        (baseActivity as AccessGroupCreateActivity).let {
            it.setupNextButton(true, getString(R.string.uum_next)) {
                // State is read at tap time, so the latest selection, possibly null, is passed to
                // the activity before the schedule step starts.
                withState(viewModel) { state ->
                    val activity = baseActivity as AccessGroupCreateActivity
                    activity.setPermissionUsers(state.users)
                    start(SetScheduleFragment())
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_set_user

    override fun epoxyController(): MvRxEpoxyController {
        return rx(viewModel) { state ->

            SpaceEpoxyModel().apply {
                setCharSequenceId("top space")
                // 20 dp doubled gives a 40 dp top gap, converted to pixels for the device density.
                setHeight(AppUtils.dpToPixels(context, 20.0f * 2))
            }.also { add(it) }

            PolicySelectModel().apply {
                id("add")
                setName("Select People")
                setClickListener {
                    // Seed ids form one flat list, with department ids first and then worker ids;
                    // with no selection the list stays empty. The state used here is the snapshot
                    // captured when these models were built.
                    val initialWorkerIds = mutableListOf<String>()
                    state.users?.byDepartments?.departments?.forEach {
                        initialWorkerIds.add(it.id)
                    }

                    state.users?.byWorkers?.forEach {
                        initialWorkerIds.add(it.worker_id)
                    }

                    // Read on each tap rather than cached, so a change in permission applies to
                    // the next dialog.
                    val includeStaff = privilegeValidator.canAccessGlobally()

                    chooseUserService.showChooseUserDialog(
                        childFragmentManager, ChooseUserArgs(
                            ids = initialWorkerIds,
                            type = 2,
                            option = 3,
                            // Without global access the chooser lists only the sites' users.
                            withSitePrivilege = !includeStaff
                        ), object : UserChooserListener {
                            override fun onUsersChosen(
                                chosenWorkers: List<SimpleWorkerInfo>,
                                groups: List<Department>?
                            ) {
                                // The chooser's result replaces the whole selection. Only the
                                // department revision is taken from the previous state, and it is
                                // null when there was none.
                                val users = PermissionUsers()

                                val departments = PermissionUsersByDepartment()
                                departments.revision = state.users?.byDepartments?.revision
                                val chosenWorkerPermissionList = mutableListOf<PermissionWorker>()
                                // A null groups list adds no departments; otherwise each group is
                                // copied field by field, keeping the chooser's order.
                                groups?.map { department ->
                                    PermissionDepartment().also {
                                        it.id = department.id
                                        it.up_ids = department.upIds
                                        it.full_name = department.fullName
                                        it.name = department.name
                                    }
                                }?.forEach {department->
                                    departments.departments.add(department)
                                }

                                // A null showName becomes an empty string; the other worker fields
                                // pass through unchanged in the constructor's positional order.
                                val servicePermissionWorkers = chosenWorkers.map { worker ->
                                    PermissionWorker(
                                        worker.workerEmail,
                                        worker.workerId,
                                        worker.showName ?: "",
                                        worker.workerFirstName,
                                        worker.workerLastName,
                                        worker.workerAvatar
                                    )
                                }
                                servicePermissionWorkers.forEach {
                                    chosenWorkerPermissionList.add(it)
                                }

                                users.byDepartments = departments
                                users.byWorkers = ArrayList(chosenWorkerPermissionList)

                                // Stores the new selection, which the next button later hands to
                                // the activity.
                                viewModel.setUsers(users)
                            }
                        }
                    )
                }
            }.also { add(it) }

            // Department rows come before worker rows. Each uses the department id for withIdText,
            // the full name as its name and the group icon.
            state.users?.byDepartments?.departments?.forEach {
                UserItemModel2().apply {
                    withIdText(it.id)
                    withName(it.full_name)
                    withIconRes(R.drawable.uum_group)
                    withClickListener(GroupItemClickListener)
                }.also { model -> add(model) }
            }

            // Worker rows show the avatar value as subtitle, the first name as detail and the last
            // name as hint, with the worker id passed to withIdText.
            state.users?.byWorkers?.forEach {
                UserItemModel2().apply {
                    withIdText(it.worker_id)
                    withSubtitle(it.worker_avatar)
                    withDetail(it.getShowFirstName())
                    withHint(it.getShowLastName())
                    withName(it.getShowName())
                    withClickListener(WorkerItemClickListener)
                }.also { model -> add(model) }

            }
        }
    }

    /**
     * Only request code 1000 with RESULT_OK changes the selection; missing data or a missing
     * EXTRA_USERS extra sets it to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val users = data?.getParcelableExtra<PermissionUsers>("EXTRA_USERS")
            viewModel.setUsers(users)
        }
    }

    override fun invalidate() {
        // The state is not used; content is shown on every invalidation.
        withState(viewModel) { state ->
            statusController.showContent(true)
        }
    }

    override fun initView() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
