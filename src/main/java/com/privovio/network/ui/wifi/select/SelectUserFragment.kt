/*
 * Shows a checkable list of Wi-Fi users above a bar of delete, channel, block and assign buttons.
 * The list data, and which of block or assign is visible, come from a SelectUserViewModel shared
 * through the parent fragments. Channel changes and removals go to a WifiMainViewModel shared at
 * activity scope. The controller tracks the selection as a pair of id lists and reports changes
 * through its callback, which enables or dims the buttons. The click handlers read the same pair,
 * open a confirm or channel dialog, and on confirm call the Wi-Fi ViewModel.
 */
package com.privovio.network.ui.wifi.select

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.wifi.main.WifiMainViewModel
import com.privovio.network.ui.wifi.main.dialog.ChannelSelectDialog
import javax.inject.Inject

class SelectUserFragment : BaseMvRxFragment() {

    /**
     * Passes SelectUserViewModel as the key class, which matches the key that
     * ParentViewModelFactory builds, so this fragment joins the instance held by an ancestor.
     */
    private val viewModel: SelectUserViewModel by lifecycleAwareLazy(
        this,
        ParentViewModelFactory(this, SelectUserViewModel::class, SelectUserViewModel::class)
    )

    /**
     * Keyed by WifiMainViewModel's class name, so every fragment of the activity using this
     * factory with that class shares one instance.
     */
    private val wifiViewModel: WifiMainViewModel by lifecycleAwareLazy(
        this,
        MainViewModelFactory(this, WifiMainViewModel::class, ViewModelClassNameProvider(WifiMainViewModel::class))
    )

    /**
     * Filled by NetworkComponentProvider in inject(); invalidate and onViewCreated both rely on it
     * being set.
     */
    @Inject
    lateinit var controller: SelectUserController

    lateinit var viewModelFactory: SelectUserContract

    fun onFirstLoad() {}

    /**
     * Runs on each state change of viewModel, through the subscription made in
     * ParentViewModelFactory.
     */
    override fun invalidate() {
        withState(viewModel) {
            // An empty list switches the controller to its empty status rather than handing it
            // data.
            if (it.wifiUsers.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.data = it.wifiUsers
            }
            // isBlockTab hides tvBlock and shows tvAssign, and the opposite holds otherwise, so
            // exactly one of the two is visible.
            requireView().findViewById<TextView>(R.id.tvBlock).visibility = if (it.isBlockTab) {
                View.GONE
            } else {
                View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tvAssign).visibility = if (it.isBlockTab) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 更新全选或反选状态
     * */
    fun updateCheckStatus(checkStatus: Pair<List<String>, List<String>>) {
        controller.updateCheckStatus(checkStatus)
    }

    fun setAllCheckStatus(isCheckAll: Boolean) {
        controller.setAllCheckStatus(isCheckAll)
    }

    override fun inject() {
        NetworkComponentProvider.inject(this)
    }

    /**
     * Exposes the injected controller as its base status type.
     */
    fun getStatusController(): MultiStatusController? {
        return controller
    }

    override fun getLayoutId(): Int {
        return R.layout.network_fragment_select_user
    }

    /**
     * Clearing the callback stops the controller from calling requireView() after the view is
     * gone, which would throw IllegalStateException.
     */
    override fun onDestroyView() {
        controller.callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvList).apply { layoutManager = LinearLayoutManager(context); adapter = controller.adapter }

        // Delete and channel need at least one id in the first list, while block and assign also
        // need the second list to be empty. For example, first=[a] with second=[] enables all
        // four, but first=[a] with second=[a] enables only delete and channel.
        controller.callback = object : SelectUserController.SelectionListener {
            override fun onSelectionChanged(checkStatus: Pair<List<String>, List<String>>) {
                // 更新按钮状态
                requireView().findViewById<TextView>(R.id.tvDelete)
                    .setButtonEnabled(checkStatus.first.isNotEmpty())
                requireView().findViewById<TextView>(R.id.tvChannel)
                    .setButtonEnabled(checkStatus.first.isNotEmpty())
                requireView().findViewById<TextView>(R.id.tvBlock)
                    .setButtonEnabled(checkStatus.second.isEmpty() && checkStatus.first.isNotEmpty())
                requireView().findViewById<TextView>(R.id.tvAssign)
                    .setButtonEnabled(checkStatus.second.isEmpty() && checkStatus.first.isNotEmpty())
            }
        }

        // All four buttons start disabled until the controller reports its first selection change.
        requireView().findViewById<TextView>(R.id.tvDelete)
            .setButtonEnabled(false)
        requireView().findViewById<TextView>(R.id.tvChannel)
            .setButtonEnabled(false)
        requireView().findViewById<TextView>(R.id.tvBlock)
            .setButtonEnabled(false)
        requireView().findViewById<TextView>(R.id.tvAssign)
            .setButtonEnabled(false)

        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            val checkStatus = controller.getCheckStatus()
            if (checkStatus.first.isNotEmpty()) {
                // Only users that are not also in the second list are passed as the checked ones
                val list = mutableListOf<String>()
                // For example, first=[a,b] with second=[b] yields list=[a], and [b] is passed on
                // unchanged as allUser.
                checkStatus.first.forEach { userId ->
                    if (!checkStatus.second.contains(userId)) {
                        list.add(userId)
                    }
                }
                showDeleteConfirmDialog(list, checkStatus.second)
            }
        }
        requireView().findViewById<TextView>(R.id.tvAssign).setOnClickListener {
            val checkStatus = controller.getCheckStatus()
            // This re-checks the enable rule because the pair is read fresh on each click.
            if (checkStatus.second.isEmpty() && checkStatus.first.isNotEmpty()) {
                val dialog = ChannelSelectDialog.newInstance(checkStatus.first.size, 1)
                dialog.setListener(object : ChannelSelectDialog.ChannelSelectListener {
                    override fun onConfirm() {
                        // The channels are read when the user confirms. If wifiInfo is null or no
                        // channel has systemKey "default", nothing is updated.
                        withState(wifiViewModel) { state ->
                            val channels = state.wifiInfo?.channels ?: return@withState
                            val channelInfo =
                                channels.firstOrNull { channelInfo -> channelInfo.systemKey == "default" }
                                    ?: return@withState
                            // checkStatus was captured at click time, so selection changes made
                            // while the dialog is open are not sent.
                            wifiViewModel.updateUsersChannel(checkStatus.first, channelInfo.id)
                        }
                    }
                })
                dialog.setStyle(1, R.style.TranBottomSheet)
                dialog.show(childFragmentManager, "ChooseCheckDialogFragment")
            }
        }
        requireView().findViewById<TextView>(R.id.tvBlock).setOnClickListener {
            val checkStatus = controller.getCheckStatus()
            if (checkStatus.second.isEmpty() && checkStatus.first.isNotEmpty()) {
                // Mirrors the assign handler but targets the channel whose systemKey is "blocked".
                val dialog = ChannelSelectDialog.newInstance(checkStatus.first.size, 0)
                dialog.setListener(object : ChannelSelectDialog.ChannelSelectListener {
                    override fun onConfirm() {
                        withState(wifiViewModel) { state ->
                            val channels = state.wifiInfo?.channels ?: return@withState
                            val channelInfo =
                                channels.firstOrNull { channelInfo -> channelInfo.systemKey == "blocked" }
                                    ?: return@withState
                            wifiViewModel.updateUsersChannel(checkStatus.first, channelInfo.id)
                        }
                    }
                })
                dialog.setStyle(1, R.style.TranBottomSheet)
                dialog.show(childFragmentManager, "ChooseCheckDialogFragment")
            }
        }
    }

    private fun TextView.setButtonEnabled(enabled: Boolean) {
        this.isEnabled = enabled
        // Disabled buttons are dimmed to half opacity.
        this.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Both lists are passed unchanged to removeUsers, and only when the user confirms.
     */
    private fun showDeleteConfirmDialog(checkList: List<String>, allUser: List<String>) {
        val title = getString(R.string.network_unassign_users)
        val confirmDialog = ConfirmDialogBuilder().apply {
            withTitle(title)
            withText(getString(R.string.uum_delete))
            withTextColor(Color.parseColor("#ff3420"))
            withCallBack(object : ConfirmDialogListener {
                override fun onConfirm() {
                    wifiViewModel.removeUsers(checkList, allUser)
                }
            })
        }.build()
        confirmDialog.show(childFragmentManager, "deleteNfcCard")
    }
}
