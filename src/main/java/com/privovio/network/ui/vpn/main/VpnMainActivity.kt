/*
 * Shows the users held in VpnMainViewModel's state and lets the operator search them, add users,
 * edit them in a batch sheet or remove one. The view model is the single source of truth:
 * reloadUsers fills usersRequest and allUsers, and every state change reaches invalidate, which
 * drives the list controller and refresh layout. saveUsers and deleteUsers report through
 * updateUsersRequest; its success posts an EmptyHolder event, shows a toast and closes the batch
 * sheet. Screens opened for a result use request code 1 (search) and 2 (role member chooser), and
 * onActivityResult tells them apart by these codes.
 */
package com.privovio.network.ui.vpn.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.data.models.role.WorkerAttrs
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.holder.EmptyHolder
import com.privovio.network.ui.vpn.select.SelectVpnUserMainFragment
import app.args.ChooseUserArgs
import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.network_activity_vpn_main.*
import org.greenrobot.eventbus.EventBus

/**
 * The injected lateinit fields are read by onCreate right after super.onCreate, so
 * NetworkComponentProvider.inject in initViews must have run by then or the first access throws.
 */
class VpnMainActivity : BaseMvrxActivity() {

    @Inject
    lateinit var controller: VpnUsersController

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var appToast: ErrorToaster

    /**
     * Holds the batch sheet last opened from menu_batch so a successful update can dismiss it;
     * stays null until that item is chosen.
     */
    private var selectFragment: DialogFragment? = null

    // Activity-scoped view model; every state change redraws the screen.
    private val viewModel: VpnMainViewModel by lifecycleAwareLazy(this) {
        // The lookup is keyed by the class name within the activity context, so each call returns
        // the same view model instance.
        MvRxViewModelProvider.get(
            VpnMainViewModel::class.java,
            VpnMainViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            VpnMainViewModel::class.java.name
        ).apply { subscribe(this@VpnMainActivity, subscriber = { postInvalidate() }) }
    }

    override fun getLayoutId(): Int = R.layout.network_activity_vpn_main

    val needStopPollingActivity: Boolean
        get() = true

    override fun initViews() {
        NetworkComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.network_dashboard_user_title)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = controller.adapter
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reloadUsers()
        })
        refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh only calls finishLoading; the refresh indicator is stopped in invalidate
        // once usersRequest reaches Success or Fail.
        refreshLayout.setOnRefreshListener {
            viewModel.finishLoading()
        }
        controller.callback = (object : VpnUsersController.UserClickListener {
            override fun onUserClick(id: String) {
                showDeleteDialog(id)
            }
        })
        // Takes a snapshot of the current users and vpnBean, and opens search with a
        // shared-element transition named "share" under request code 1.
        llSearch.setOnClickListener {
            withState(viewModel) { state ->
                val users = state.allUsers
                val bean = state.vpnBean
                val args = NetworkVpnArguments(bean, users)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    llSearch,
                    "share"
                )
                val postcard = Router.build("/network/vpn/search")
                postcard.withOptions(options.toBundle())
                postcard.withParcelable(MvRx.KEY_ARG, args)
                postcard.withRequestCode(1)
                postcard.navigate(this)
            }
        }

        // With uniqueOnly, each distinct result of a save or delete is handled once rather than
        // again on every redraw.
        viewModel.asyncSubscribe(
            VpnMainViewState::updateUsersRequest,
            uniqueOnly()
        , onSuccess = {
                EventBus.getDefault().post(EmptyHolder())
                appToast.showToast(getString(R.string.uum_done))
                selectFragment?.dismiss()
            }, onFail = {
                appToast.handleError(it)
            })


        // The loading dialog is closed on both outcomes of the list request, so it cannot stay
        // open after a failure.
        viewModel.asyncSubscribe(
            VpnMainViewState::usersRequest,
            uniqueOnly()
        , onSuccess = {
                dismissLoadingDialog()
            }, onFail = {
                dismissLoadingDialog()
            })
        viewModel.reloadUsers()
    }

    override fun invalidate() {
        withState(viewModel) {
            // Uninitialized falls to the empty else branch; while loading, the placeholder appears
            // only if the state's showLoading flag is set.
            when (it.usersRequest) {
                is Loading -> {
                    if (it.showLoading) {
                        controller.showLoading()
                    }
                }

                is Success -> {
                    refreshLayout.finishRefresh()
                    val users = it.allUsers
                    // An empty result shows the empty view instead of an empty list.
                    if (users.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.users = users
                        controller.showContent(true)
                    }
                }

                is Fail -> {
                    refreshLayout.finishRefresh()
                    controller.showError()
                }
                            else -> {}
}

            // Checked apart from usersRequest, so an update in progress shows the loading dialog
            // whatever state the list is in.
            if (it.updateUsersRequest is Loading) {
                showLoading()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: back from the search page
        if (requestCode == 1) {
            // Runs before the result code check, so finishLoading is called even when the search
            // page is cancelled.
            viewModel.finishLoading()
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 2: back from the role member chooser
        if (requestCode == 2) {
            val workers = data?.getParcelableArrayListExtra<SimpleWorkerInfo>("EXTRA_CHOOSE_MEMBERS")
            // A null extra or an empty selection ends here without saving.
            if (workers == null || workers.isEmpty()) {
                return
            }
            withState(viewModel) {
                val workerIds = workers.map { worker -> worker.workerId }
                val userIds = it.allUsers.map { user -> user.userId }
                // Chosen ids come first and the existing ids follow; for example, chosen [a, b]
                // with existing [c] saves [a, b, c] with no departments. Duplicates are not
                // removed here.
                viewModel.saveUsers(workerIds + userIds, emptyList())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vpn_main, menu)
        // Both privileges are read once each time the menu is built.
        val vpnAssignAllowed = privilegeValidator.isVpnAssignAllowed(true)
        val selfVpnAssignAllowed = privilegeValidator.isSelfVpnAssignAllowed(true)
        if (menu is MenuBuilder) {
            // The menu item passed vpnAssignAllowed or selfVpnAssignAllowed; it is true when the
            // caller holds either privilege.
            menu.setOptionalIconsVisible(vpnAssignAllowed || selfVpnAssignAllowed)
        }
        // The item is looked up on toolbar.menu, not the menu argument, and is hidden unless full
        // assign privilege is held.
        val item = toolbar.menu.findItem(R.id.menu_batch)
        if (item != null) {
            item.isVisible = vpnAssignAllowed
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_batch -> {
                showBatchSelectSheet()
            }

            R.id.menu_add_user -> {
                // Full privilege opens the general user picker; self-assign alone opens the role
                // member chooser; with neither, the tap does nothing.
                if (privilegeValidator.isVpnAssignAllowed(true)) {
                    showUserPicker()
                } else if (privilegeValidator.isSelfVpnAssignAllowed(true)) {
                    openRoleMemberChooser()
                }
            }
        }
        // Every selection is still passed to super, and its return value is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun showUserPicker() {
        withState(viewModel) {
            val worker =
                Router.getService(UserChooserDialogProvider::class.java, "/singleton")
            // Current users go into excludeIds so they cannot be picked a second time.
            val userIds = it.allUsers.map { user -> user.userId }
            worker.showChooseUserDialog(
                supportFragmentManager,
                ChooseUserArgs(
                    ids = emptyList(),
                    excludeIds = userIds,
                    type = 2,
                    option = 3,
                    title = getString(R.string.network_assign_user_title),
                    showAll  = true
                ),
                object : UserChooserListener {
                    override fun onUsersChosen(
                        workers: List<SimpleWorkerInfo>,
                        departments: List<Department>?
                    ) {
                        val workerIds = workers.map { user -> user.workerId }
                        // A null department list is sent as an empty list.
                        val departmentIds = departments?.map { department -> department.id }
                            ?: emptyList()
                        // Unlike the role-chooser path, only the newly chosen ids are sent,
                        // together with department ids.
                        viewModel.saveUsers(workerIds, departmentIds)
                    }
                }
            )
        }
    }

    private fun openRoleMemberChooser() {
        withState(viewModel) { state ->
            val attrs = ArrayList<WorkerAttrs>()
            // Each current user is wrapped with an empty first field, so the chooser receives the
            // existing members.
            for (user in state.allUsers) {
                attrs.add(WorkerAttrs("", user.userId))
            }
            val postcard = Router.build("/role_manage/choose/role_member")
            postcard.withSerializable("EXTRA_WORKER_ATTRS", attrs)
            postcard.withInt("EXTRA_CHOOSE_MEMBER_TYPE", 9)
            // Request code 2 routes the result to the matching branch in onActivityResult.
            postcard.withRequestCode(2)
            postcard.navigate(this)
        }
    }

    private fun showBatchSelectSheet() {
        withState(viewModel) { state ->
            selectFragment = SelectVpnUserMainFragment.newInstance(state.vpnBean, state.allUsers).apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
            }
            (selectFragment as SelectVpnUserMainFragment).show(supportFragmentManager, "SelectUserFragment")
        }
    }

    private fun showDeleteDialog(userId: String) {
        val message = getString(R.string.network_unassign_users)
        ConfirmDialogBuilder().apply {
            withTitle(message)
            withText(getString(R.string.uum_delete))
            // The confirm text is drawn in red to mark a destructive action.
            withTextColor(Color.parseColor("#ff3420"))
            withCallBack(object : ConfirmDialogListener {
                override fun onConfirm() {
                    // Removes only the tapped user; the outcome comes back through
                    // updateUsersRequest.
                    viewModel.deleteUsers(listOf(userId))
                }
            })
        }
            .build()
            .show(supportFragmentManager, "showDeleteDialog")
    }
}
