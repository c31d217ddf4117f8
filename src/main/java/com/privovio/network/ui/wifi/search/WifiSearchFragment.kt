/*
 * Shows the result of a Wi-Fi user search as an Epoxy list driven by WifiUserSearchViewModel
 * state. searchUsers forwards the query to the view model, invalidate maps searchRequest onto the
 * loading, error, empty or content status, and buildController turns usersSearch into
 * WifiUserModel rows. Tapping a row opens a ChannelSheet whose callbacks call updateUsersChannel,
 * and the right-hand hint action calls deleteUsers. The asyncSubscribe calls in onViewCreated
 * react to channel updates, deletions and user reloads by showing toasts or dismissing the host's
 * loading dialog. Views are looked up through a cache that onDestroyView empties.
 */
package com.privovio.network.ui.wifi.search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.network.NetworkUsersArguments
import com.privovio.data.models.network.WifiUser
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.statusController
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.main.WifiUserModel
import com.privovio.network.ui.wifi.main.dialog.ChannelSheet

class WifiSearchFragment : BaseMvRxListFragment() {
    private val viewModel: WifiUserSearchViewModel by fragmentViewModel()
    /**
     * Created lazily by findCachedView and cleared in onDestroyView, so a rebuilt view hierarchy
     * never gets views from the destroyed one.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * These are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: WifiUserSearchViewModel.ViewModelFactory
    lateinit var privilegeValidator: PermissionChecker
    lateinit var accountManager: SessionManager
    lateinit var appToast: ErrorToaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(false)
        (findCachedView(R.id.refreshLayout) as SmartRefreshLayout).setEnableLoadMore(false)

        // With uniqueOnly, each subscription fires once per distinct Async value, so a repeated
        // Fail or Success does not show the toast again.
        viewModel.asyncSubscribe(WifiUserSearchViewState::updateChannelRequest, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            appToast.showToast(getString(R.string.uum_done))
        }
        // Both outcomes of the user reload dismiss the host's loading dialog.
        viewModel.asyncSubscribe(WifiUserSearchViewState::usersRequest, uniqueOnly(), onFail = {
            hostActivity.dismissLoadingDialog()
        }) {
            hostActivity.dismissLoadingDialog()
        }
        viewModel.asyncSubscribe(WifiUserSearchViewState::deleteUsersRequest, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            appToast.showToast(getString(R.string.uum_done))
        }
    }

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    fun initViews() {

    }

    override fun invalidate() {
        withState(viewModel) {
            // Only searchRequest decides the list status; any other value, such as Uninitialized,
            // leaves the controller unchanged.
            when (it.searchRequest) {
                is Loading -> {
                    getController().showLoading()
                }
                is Fail -> {
                    getController().showError()
                }
                is Success -> {
                    // A successful search with no users shows the empty state instead of an empty
                    // list.
                    if (it.usersSearch.isEmpty()) {
                        getController().showEmpty()
                    } else {
                        getController().showContent(true)
                    }
                }
                            else -> {}
}
            if (it.updateChannelRequest is Loading || it.deleteUsersRequest is Loading) {
                // This only raises the loading indicator; it is dismissed in the usersRequest
                // subscription.
                hostActivity.showLoading()
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.network_fragment_wifi_search
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onRetry() {}

    override fun buildController(): MvRxEpoxyController = statusController(viewModel) { state ->
        state.isBlockTab
        // This is computed once per build and gives edit rights on every row, while canManageSelf
        // adds them only on the current worker's own row when self-assignment is allowed.
        val canManage = privilegeValidator.isWifiAssignAllowed(true)
        val showVip = state.wifiInfo?.showVip() ?: false
        for (user in state.usersSearch) {
            var iconRes = 0
            var avatar = ""
            var email = ""
            val canManageSelf = accountManager.isCurrentWorker(user.userId) &&
                privilegeValidator.isSelfWifiAssignAllowed(true)
            val name: String
            val canChangeChannel: Boolean
            // Any type other than "worker" is shown as a group: it gets an icon from up_ids and
            // type, no avatar or email, and its channel cannot be changed.
            if (user.userType != "worker") {
                iconRes = GroupIcons.getGroupIconByType(user.detail.up_ids, user.detail.type)
                name = user.detail.name
                canChangeChannel = false
            } else {
                avatar = user.detail.worker_avatar
                email = user.detail.worker_email
                name = user.detail.worker_name
                // A worker's channel can be changed unless the state is on the blocked tab.
                canChangeChannel = !state.isBlockTab
            }
            val model = WifiUserModel()
            // userId is also the Epoxy model id, so it must be unique within usersSearch.
            model.id(user.userId)
            model.name(name)
            model.iconRes(iconRes)
            model.avatar(avatar)
            model.email(email)
            model.editAble(canManage || canManageSelf)
            model.channel(user.channelInfo.name)
            model.hintRightView(true)
            model.clickAble(false)
            model.clickListener {
                showChannelChooser(user, showVip, canChangeChannel, state.isBlockTab)
            }
            model.hintClickListener {
                // Company-assigned workers go in the second list, all other users in the first
                if (user.userType == "assigned_workers_of_company") {
                    viewModel.deleteUsers(emptyList(), listOf(user.userId))
                } else {
                    viewModel.deleteUsers(listOf(user.userId), emptyList())
                }
            }
            add(model)
        }
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id that was not found before is looked up again.
        var cacheView = viewCache!![id]
        if (cacheView == null) {
            // When the fragment has no view, nothing is cached and null is returned.
            val view = getView() ?: return null
            cacheView = view.findViewById(id)
            viewCache!![id] = cacheView
        }
        return cacheView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun searchUsers(trim: String) {
        viewModel.searchUsers(trim)
    }


    /**
     * Each callback finds the channel with the matching systemKey in the current wifiInfo and
     * moves only this user to it; if wifiInfo is null or no channel has that key, the choice does
     * nothing.
     */
    private fun showChannelChooser(user: WifiUser, hasBlocked: Boolean, hasVip: Boolean, hasTemporary: Boolean) {
        val sheet = ChannelSheet.newInstance(user.channelInfo, hasBlocked, hasVip, hasTemporary)
        sheet.setListener(object : ChannelSheet.Listener {
            override fun onDefault() {
                withState(viewModel) {
                    it.wifiInfo?.channels?.firstOrNull { channel ->
                        channel.systemKey == "default"
                    }?.run {
                        viewModel.updateUsersChannel(listOf(user.userId), id)
                    }
                }
            }

            override fun onVip() {
                withState(viewModel) {
                    it.wifiInfo?.channels?.firstOrNull { channel ->
                        channel.systemKey == "vip"
                    }?.run {
                        viewModel.updateUsersChannel(listOf(user.userId), id)
                    }
                }
            }

            override fun onBlocked() {
                withState(viewModel) {
                    it.wifiInfo?.channels?.firstOrNull { channel ->
                        channel.systemKey == "blocked"
                    }?.run {
                        viewModel.updateUsersChannel(listOf(user.userId), id)
                    }
                }
            }

        })
        sheet.setStyle(1, R.style.TranBottomSheet)
        sheet.show(childFragmentManager, "ChooseCheckDialogFragment")
    }

    companion object {
        fun newInstance(args: NetworkUsersArguments): WifiSearchFragment {
            return WifiSearchFragment().apply {
                // MvRx reads fragment arguments under the "mvrx:arg" key to build the view model's
                // initial state, so args must be stored under that key.
                arguments = bundleOf("mvrx:arg" to args)
            }
        }
    }

}
