/*
 * Shows a wifi network's assigned and blocked user lists in two tabs and lets the user add people
 * to either list or edit them in bulk. All data comes from WifiMainViewModel. invalidate builds
 * the pager once wifiInfo arrives, refreshes the tab counts and shows a loading indicator while a
 * write request runs. The subscriptions in onCreate show a toast with the error or the success
 * message and dismiss the open bulk sheet. Menu actions depend on PermissionChecker: with the
 * batch privilege, users are picked in a chooser dialog whose callback goes straight to the view
 * model. Without it, a role-member screen is opened for a result, and onActivityResult merges the
 * picks with the current list before sending them.
 */
package com.privovio.network.ui.wifi.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.widget.FragmentTabAdapter
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.role.WorkerAttrs
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.main.assigned.AssignedWifiFragment
import com.privovio.network.ui.wifi.select.SelectUserMainFragment
import app.args.ChooseUserArgs
import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.network_activity_access_wifi.*

class AccessWifiActivity : BaseMvrxActivity() {

    // Supplies the chooser dialog used by the assign and block actions when the batch privilege is
    // held.
    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    @Inject
    lateinit var appToast: ErrorToaster

    // Decides which menu items are visible and which chooser each menu action opens.
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    // The view pager is set up only once, when the wifi info first arrives.
    private var loaded = false
    // Holds the bulk-edit sheet from showSelectUserSheet so that a successful write request can
    // dismiss it; the chooser dialogs are never stored here.
    private var currentDialog: DialogFragment? = null

    @Inject
    lateinit var viewModelFactory: WifiMainViewModel.Factory
    private val viewModel: WifiMainViewModel by lifecycleAwareLazy(this) {
        // The result is cast to WifiMainViewModel, so the created instance must be of that type or
        // the first access throws.
        ViewModelCreator(this, WifiMainViewModel::class, WifiMainViewModel::class)() as WifiMainViewModel
    }

    // A null wifiInfo is skipped without setting loaded, so the pager is built on the first
    // invalidate that carries wifi info. Both tabs use the same fragment type and differ only in
    // isBlockTab.
    private fun setupViewPager(wifiInfo: WifiInfo?) {
        if (wifiInfo != null && !loaded) {
            loaded = true
            val fragments = listOf(
                AssignedWifiFragment.newInstance(
                    NetworkArguments(
                        wifiInfo,
                        isBlockTab = false
                    )
                ),
                AssignedWifiFragment.newInstance(
                    NetworkArguments(
                        wifiInfo,
                        isBlockTab = true
                    )
                )
            )
            // Titles start at a count of 0; updateTabTitles replaces them on every state change.
            val titles = listOf(
                getString(R.string.network_wifi_list_assigned, 0),
                getString(R.string.network_wifi_list_block, 0)
            )
            val adapter = FragmentTabAdapter(this, fragments, titles, supportFragmentManager)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)

        }
    }

    // Tab 0 is the assigned list and tab 1 the blocked list, matching the fragment order in
    // setupViewPager. getTabAt returns null before the pager is attached, so these calls do
    // nothing until then.
    private fun updateTabTitles(assignedCount: Int, blockedCount: Int) {
        tabLayout.getTabAt(0)?.text =
            getString(R.string.network_wifi_list_assigned, assignedCount)
        tabLayout.getTabAt(1)?.text =
            getString(R.string.network_wifi_list_block, blockedCount)
    }

    // Preselects the ids already in usersAssigned. The callback sends both the chosen workers and
    // the chosen departments; a null department list becomes an empty list.
    private fun showAssignUserDialog() {
        withState(viewModel) { state ->
            val selectedWorkers = state.usersAssigned.map { it.userId }
            val title = getString(R.string.network_assign_user_title)
            chooseUserService.showChooseUserDialog(
                supportFragmentManager, ChooseUserArgs(
                    selectedWorkers,
                    2,
                    3,
                    title,
                    showAll = true
                ), object : UserChooserListener {
                    override fun onUsersChosen(
                        workers: List<SimpleWorkerInfo>,
                        chosenDepartments: List<Department>?
                    ) {
                        val chosenWorkerIds = workers.map {
                            it.workerId
                        }
                        val chosenDepartmentsIds = chosenDepartments?.map {
                            it.id
                        } ?: emptyList()
                        // Sends only the picks from the dialog, not merged with the current
                        // assigned ids as the role-member path in onActivityResult does.
                        viewModel.addUsersAndDepartments(chosenWorkerIds, chosenDepartmentsIds)
                    }
                })
        }
    }

    // Route for users without the batch privilege. The current list is passed as preselected
    // members, and the request code (1 for assigned, 2 for blocked) tells onActivityResult which
    // list the result belongs to.
    private fun openRoleMemberChooser(isAssigned: Boolean) {
        withState(viewModel) { state ->
            val users = if (isAssigned) state.usersAssigned else state.usersBlocked
            val selectedMember = ArrayList<WorkerAttrs>()
            for (user in users) {
                // Each entry carries only the user id from the current list.
                selectedMember.add(WorkerAttrs("", user.userId))
            }
            val router = Router.build("/role_manage/choose/role_member")
            router.with("EXTRA_WORKER_ATTRS", selectedMember)
            router.withInt("EXTRA_CHOOSE_MEMBER_TYPE", 8)
            router.withRequestCode(if (isAssigned) 1 else 2)
            router.navigate(this@AccessWifiActivity)
        }
    }

    // Chooses the list from the pager page: page 0 edits usersAssigned, any other page edits
    // usersBlocked, and the boolean passed to the sheet is true only for the blocked case. Entries
    // whose userType is "assigned_workers_of_company" are left out of the sheet in both cases.
    private fun showSelectUserSheet() {
        withState(viewModel) { state ->
            currentDialog = if (viewPager.currentItem == 0) {
                SelectUserMainFragment.newInstance(
                    state.usersAssigned.filter { it.userType != "assigned_workers_of_company" }, false
                ).apply {
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                }
            } else {
                SelectUserMainFragment.newInstance(state.usersBlocked.filter { it.userType != "assigned_workers_of_company" }, true).apply {
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                }
            }
            (currentDialog as SelectUserMainFragment).show(supportFragmentManager, "SelectUserFragment")
        }
    }

    // Same flow as showAssignUserDialog but for the blocked list. Departments picked in the dialog
    // are ignored, and only worker ids reach addUsers.
    private fun showBlockUserDialog() {
        withState(viewModel) { state ->
            val selectedWorkers = state.usersBlocked.map {
                it.userId
            }
            val title = getString(R.string.network_assign_user_title)
            chooseUserService.showChooseUserDialog(
                supportFragmentManager, ChooseUserArgs(
                    selectedWorkers,
                    1,
                    3,
                    title,
                    showAll = true
                ), object : UserChooserListener {
                    override fun onUsersChosen(
                        workers: List<SimpleWorkerInfo>,
                        chosenDepartments: List<Department>?
                    ) {
                        val chosenWorkerIds = workers.map {
                            it.workerId
                        }
                        viewModel.addUsers(chosenWorkerIds)
                    }
                })
        }
    }

    private fun setupToolbar() {
        toolbar.overflowIcon = ContextCompat.getDrawable(
            this,
            R.drawable.uum_toolbar_add
        )
    }

    // Dependency injection happens here, so the @Inject fields are unset until initViews has run.
    override fun initViews() {
        NetworkComponentProvider.inject(this)
    }

    // Runs on every state change. The loading indicator is only started here; the usersRequest
    // subscription in onCreate is what dismisses it.
    override fun invalidate() {
        withState(viewModel) { state ->

            setupViewPager(state.wifiInfo)

            updateTabTitles(state.usersAssigned.size, state.usersBlocked.size)

            // The error state is shown when any one of the four write requests is in the Loading
            // state.
            if (state.updateChannelRequest is Loading ||
                state.addUsersToChannelRequest is Loading ||
                state.blockUsersRequest is Loading ||
                state.deleteUsersRequest is Loading
            ) {
                showLoading()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.network_activity_access_wifi

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1
            || requestCode == 2
        ) {
            // A missing intent or extra ends the method without changing state.
            val chosenUsers = data?.getParcelableArrayListExtra<SimpleWorkerInfo>(
                "EXTRA_CHOOSE_MEMBERS"
            ) ?: return

            if (chosenUsers.isEmpty()) return
            withState(viewModel) { state ->
                val chosenWorkerIds = chosenUsers.map {
                    it.workerId
                }
                if (requestCode == 1) {
                    val selectedWorkers = state.usersAssigned.map {
                        it.userId
                    }
                    // The role-member screen returns only the new picks, so they are joined with
                    // the ids already assigned before sending. Example: picks [a] and current [b,
                    // c] send [a, b, c]. Duplicates are not removed here.
                    viewModel.addUsersAndDepartments(chosenWorkerIds + selectedWorkers, emptyList())
                } else {
                    val selectedUsers = state.usersBlocked.map {
                        it.userId
                    }
                    // Same merge as above, but for the blocked list.
                    viewModel.addUsers(chosenWorkerIds + selectedUsers)
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches", "StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.network_wifi_title)

        setupToolbar()

        // The same pattern repeats for each write request. uniqueOnly means a repeated value of
        // the same Async does not trigger the callback again. The first lambda handles failure and
        // the second success.
        viewModel.asyncSubscribe(
            AccessWifiViewState::updateChannelRequest, uniqueOnly(), {
                appToast.handleError(it)
            }, {
                appToast.showToast(getString(R.string.uum_done))
                currentDialog?.dismiss()
            })

        // On success of adding or blocking users, the sheet is dismissed without a toast, unlike
        // the update and delete requests.
        viewModel.asyncSubscribe(
            AccessWifiViewState::addUsersToChannelRequest, uniqueOnly(), {
                appToast.handleError(it)
            }, {
                withState(viewModel) {
                    currentDialog?.dismiss()
                }
            })

        viewModel.asyncSubscribe(
            AccessWifiViewState::blockUsersRequest, uniqueOnly(), {
                appToast.handleError(it)
            }, {
                withState(viewModel) {
                    currentDialog?.dismiss()
                }
            })

        viewModel.asyncSubscribe(
            AccessWifiViewState::deleteUsersRequest, uniqueOnly(), {
                appToast.handleError(it)
            }, {
                appToast.showToast(getString(R.string.uum_done))
                currentDialog?.dismiss()
            })

        // Both the failure and the success of loading the user lists dismiss the loading dialog,
        // so it never stays open after that request finishes.
        viewModel.asyncSubscribe(AccessWifiViewState::usersRequest, uniqueOnly(), {
            dismissLoadingDialog()
        }, {
            dismissLoadingDialog()
        })
    }

    fun shouldShowBackButton(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wifi, menu)

        // The argument true is passed to both checks, and the results decide menu icon visibility
        // here and the chooser path in onOptionsItemSelected.
        val isBatchAllowed: Boolean = privilegeValidator.isWifiAssignAllowed(true)
        val isAssignAllowed: Boolean = privilegeValidator.isSelfWifiAssignAllowed(true)
        // Icons in the overflow menu are only shown when the menu is a MenuBuilder and at least
        // one of the two privileges is granted.
        if (menu is androidx.appcompat.view.menu.MenuBuilder) {
            menu.setOptionalIconsVisible(isBatchAllowed || isAssignAllowed)
        }

        // The batch item is looked up on toolbar.menu rather than on the menu just inflated, and a
        // null result leaves visibility unchanged.
        val batchMenu = toolbar.menu.findItem(R.id.menu_batch)
        batchMenu?.isVisible = isBatchAllowed

        return true
    }

    // The privilege is checked again on each selection. Batch does nothing without it, while
    // assign and block fall back to the role-member screen. The result is always whatever the
    // superclass returns.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_batch -> {
                if (privilegeValidator.isWifiAssignAllowed(true)) {
                    showSelectUserSheet()
                }
            }
            item.itemId == R.id.menu_assign -> {
                if (privilegeValidator.isWifiAssignAllowed(true)) {
                    showAssignUserDialog()
                } else {
                    openRoleMemberChooser(true)
                }
            }
            item.itemId == R.id.menu_block -> {
                if (privilegeValidator.isWifiAssignAllowed(true)) {
                    showBlockUserDialog()
                } else {
                    openRoleMemberChooser(false)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
