/*
 * Shows the Wi‑Fi users of either the assigned or the blocked tab as a pull‑to‑refresh list, and
 * lets the user search them or remove one. The fragment's own view model holds only the tab flag
 * and Wi‑Fi info. The user lists and the request status come from the activity-scoped
 * WifiMainViewModel. invalidate maps that status onto the status controller, and buildController
 * turns the chosen list into rows. Refresh, retry and confirmed deletion all call wifiViewModel,
 * so their results reach this screen only through its state. Injection in setupComponents has to
 * happen before viewModel is first read, because the view model's factory is taken from this
 * fragment.
 */
package com.privovio.network.ui.wifi.main.assigned

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.WifiUser
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.simpleEpoxyController
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.main.WifiMainViewModel
import com.privovio.network.ui.wifi.main.wifiUserItem
import javax.inject.Inject

class AssignedWifiFragment : BaseMvRxListFragment() {

    companion object {
        /**
         * Stores args under the MvRx argument key, so MvRx builds the initial
         * AssignedWifiViewState through its NetworkArguments constructor.
         */
        fun newInstance(args: NetworkArguments): AssignedWifiFragment {
            return AssignedWifiFragment().apply {
                arguments = bundleOf("mvrx:arg" to args)
            }
        }
    }

    /**
     * Read by AssignedWifiViewModel's companion factory when viewModel is first created, so it
     * must already be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: AssignedWifiViewModel.ViewModelFactory
    @Inject
    lateinit var privilegeValidator: PermissionChecker
    @Inject
    lateinit var accountManager: SessionManager

    private val viewModel: AssignedWifiViewModel by fragmentViewModel()
    /**
     * Activity-scoped, so every fragment of the same activity sees the same user lists and request
     * status.
     */
    private val wifiViewModel: WifiMainViewModel by activityViewModel()

    /**
     * Looked up on every access through requireView, so it is only usable while the view exists.
     */
    private val refreshLayout: SmartRefreshLayout
        get() = requireView().findViewById(R.id.refreshLayout)

    private val statusController: MultiStatusController
        get() = getController()

    override fun invalidate() {
        // Status comes from the shared usersRequest, not the fragment state's own usersRequest.
        // While loading, the spinner appears only when showLoading is set; otherwise the current
        // list stays visible.
        withState(viewModel, wifiViewModel) { state, wifiState ->
            when (wifiState.usersRequest) {
                is Loading -> if (wifiState.showLoading) statusController.showLoading()
                is Fail -> {
                    refreshLayout.finishRefresh()
                    statusController.showError()
                }
                is Success -> {
                    refreshLayout.finishRefresh()
                    // The list is picked by tab. A blocked tab with an empty usersBlocked shows
                    // the empty view even when usersAssigned has entries.
                    val users =
                        if (state.isBlockTab) wifiState.usersBlocked else wifiState.usersAssigned
                    if (users.isEmpty()) {
                        statusController.showEmpty()
                    } else {
                        statusController.showContent(true)
                    }
                }

                            else -> {}
}
            Unit
        }
    }

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    /**
     * Retry reloads through the shared view model, the same call as pull-to-refresh.
     */
    override fun onRetry() {
        wifiViewModel.startLoading()
    }

    override fun getLayoutId(): Int = R.layout.network_fragment_assigned_wifi

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setOnRefreshListener {
            wifiViewModel.startLoading()
        }
        // Only refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false)
        requireView().findViewById<LinearLayout>(R.id.llSearch).setOnClickListener {
            // State is read at click time, so the search screen gets the lists as they are at that
            // moment.
            withState(viewModel, wifiViewModel) { state, wifiState ->
                val wifiUsers =
                    if (state.isBlockTab) wifiState.usersBlocked else wifiState.usersAssigned
                // The whole-workspace entry is not a searchable user
                val filtered = ArrayList<WifiUser>()
                wifiUsers.forEach {
                    // Drops only the workspace-wide entry. For example, [workspace entry, worker
                    // A, group B] becomes [A, B].
                    if (it.userType != "assigned_workers_of_company") {
                        filtered.add(it)
                    }
                }
                // Animates the search bar into the next screen's matching shared element named
                // "share".
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    requireView().findViewById<LinearLayout>(R.id.llSearch),
                    "share"
                )
                // Passes the tab flag, the Wi‑Fi info and the filtered users as extras to the
                // search route.
                val request = Router.build("/network/wifi/search")
                request.withOptions(options.toBundle())
                request.withBoolean("EXTRA_IS_BLOCK_TAB", state.isBlockTab)
                request.withParcelable("EXTRA_WIFI_INFO", wifiState.wifiInfo)
                request.withParcelableArrayList("EXTRA_WIFI_USERS", filtered)
                request.navigate(this)
            }
        }

    }

    /**
     * Rebuilt from both states, with one row per user in the active tab's list, keyed by userId.
     */
    override fun buildController(): MvRxEpoxyController = simpleEpoxyController(viewModel, wifiViewModel) { state, wifiState ->
        val assignedUsers =
            if (state.isBlockTab) wifiState.usersBlocked else wifiState.usersAssigned
        val isAdmin =
            privilegeValidator.isWifiAssignAllowed(true)
        wifiState.wifiInfo?.showVip()
        assignedUsers.forEach { user ->
            val iconRes: Int
            var avatar = ""
            var email = ""
            // True only for the row of the signed-in worker, and only when self-assignment is
            // permitted.
            val canDelete =
                accountManager.isCurrentWorker(user.userId) && privilegeValidator.isSelfWifiAssignAllowed(true)
            // The name and look follow userType. The workspace entry gets a fixed label and a
            // group icon. A worker gets avatar and email with iconRes 0. Any other type gets a
            // group icon and detail.name.
            val name =
                if (user.userType == "assigned_workers_of_company") {
                    iconRes = GroupIcons.getGroupIconByType(user.detail.up_ids, user.detail.type)
                    "All Users of Workspace"
                } else if (user.userType == "worker") {
                    iconRes = 0
                    avatar = user.detail.worker_avatar
                    email = user.detail.worker_email
                    user.detail.worker_name
                } else {
                    iconRes = GroupIcons.getGroupIconByType(user.detail.up_ids, user.detail.type)
                    user.detail.name
                }

            wifiUserItem {
                id(user.userId)
                name(name)
                iconRes(iconRes)
                avatar(avatar)
                email(email)
                // The remove control is active for anyone passing the Wi‑Fi assign check, or for
                // the user's own row.
                editAble(isAdmin || canDelete)
                channel(user.channelInfo.name)
                hintRightView(true)
                clickAble(false)
                // The workspace entry's id goes into companyUsers and any other id goes into
                // users, so each tap removes exactly one id.
                hintClickListener {
                    if (user.userType == "assigned_workers_of_company") {
                        showDeleteDialog(listOf(), listOf(user.userId))
                    } else {
                        showDeleteDialog(listOf(user.userId), listOf())
                    }
                }

            }
        }
    }


    /**
     * Asks for confirmation before removing the given ids. Dismissing without confirming does
     * nothing.
     */
    private fun showDeleteDialog(users: List<String>, companyUsers: List<String>) {
        val title =
            getString(R.string.network_unassign_users)
        val dialog = ConfirmDialogBuilder()
        dialog.withTitle(title)
        dialog.withText(getString(R.string.uum_delete))
        dialog.withTextColor(Color.parseColor("#ff3420"))
        dialog.withCallBack(object : ConfirmDialogListener {
            override fun onConfirm() {
                wifiViewModel.removeUsers(users, companyUsers)
            }
        })
        // Shown in childFragmentManager, so it is tied to this fragment's lifecycle.
        dialog.build().show(childFragmentManager, "showDeleteDialog")
    }


}
