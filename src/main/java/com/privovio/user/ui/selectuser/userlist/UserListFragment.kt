/*
 * Shows a checkable user list and a bottom action bar for the users that are checked. invalidate
 * reads the MvRx state, pushes loading, error, empty or list data into the injected controller,
 * then calls bindActions with the checked users. bindActions asks resolveActions for the action
 * codes every checked user shares, and addActionOrMore shows up to three of them as buttons,
 * moving the rest into actionList behind a "more" button. Each button opens a confirmation dialog
 * whose positive button calls a batch method on the view model. onViewCreated links the
 * controller's selection callback to the view model and subscribes to every batch request to show
 * an error or success toast and notify dismissListener.
 */
package com.privovio.user.ui.selectuser.userlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UserActionModel
import com.privovio.library.BaseActivity
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.user.R
import com.privovio.user.UserActionHelper
import com.privovio.user.di.UserComponentProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject


class UserListFragment : BaseMvRxFragment() {

    @Inject
    lateinit var viewModelFactory: UserListMarker
    /**
     * Renders the list and its loading, error and empty states; invalidate feeds it state,
     * statusController exposes it as a MultiStatusController, and its selection callback is set in
     * onViewCreated and cleared in onDestroyView.
     */
    @Inject
    lateinit var mControllerUl: UlSelectUserController
    /**
     * Only used to read the signed-in worker's id, so that actions which must not hit the
     * signed-in worker can be disabled.
     */
    @Inject
    lateinit var accountManager: SessionManager
    /**
     * Shows the error for a failed batch request and the single or plural success message for a
     * successful one.
     */
    @Inject
    lateinit var appToast: ErrorToaster

    /**
     * Rewritten by bindActions on every invalidate with the number of checked users;
     * getSelectedCount reads the state directly instead of this field.
     */
    internal var selectedCount = 0
    /**
     * Called after any of the eight batch requests succeeds, after its toast; when null, nobody is
     * notified.
     */
    var dismissListener: DismissListener? = null

    /**
     * Declared as a fun interface so a caller can assign a lambda.
     */
    fun interface DismissListener {
        fun onDismiss()
    }

    /**
     * Appends one weighted label to llBottom. requireView() throws if the view is not created yet,
     * so this may run only between onViewCreated and onDestroyView.
     */
    private fun addActionButton(
        @StringRes stringId: Int,
        @DrawableRes srcId: Int,
        listener: View.OnClickListener,
        enable: Boolean
    ) {
        val button = TextView(context).apply {
            setTextColor(
                android.graphics.Color.BLACK
            )
            textSize = 12f
            gravity = Gravity.CENTER
            setText(stringId)
            // A disabled button gets no click listener at all and is drawn at half opacity, so
            // tapping it does nothing.
            if (enable) {
                setOnClickListener(listener)
                alpha = 1f
            } else {
                alpha = 0.5f
            }
            // The arguments are start, top, end and bottom, so the icon sits above the text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, srcId, 0, 0);
        }
        // Zero width with weight 1 makes every button take an equal share of the bar; four buttons
        // get a quarter each.
        val lp = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
        lp.gravity = Gravity.CENTER
        requireView().findViewById<LinearLayout>(R.id.llBottom).addView(button, lp)
    }

    /**
     * Overflow actions behind the "more" button, holding only label text, icon and enabled flag,
     * with no click listener. It is cleared at the start of each non-empty rebuild in bindActions.
     */
    internal val actionList = mutableListOf<UserActionModel>()
    /**
     * With more actions than this, the slot at this index becomes the "more" button, so the bar
     * shows at most this many plus one buttons.
     */
    private val maxVisibleActions = 3  // 底部栏最多直接显示的操作数

    /**
     * items is the total number of codes and index is the position of this code. With items = 3,
     * every code becomes a button. With items = 5, indexes 0 to 2 become buttons, index 3 first
     * adds the "more" button and then goes to actionList, and index 4 goes to actionList, leaving
     * three buttons plus "more" and two overflow entries.
     */
    private fun addActionOrMore(
        @StringRes textRes: Int,
        @DrawableRes iconResId: Int,     // 图标资源ID
        listener: View.OnClickListener,
        enable: Boolean,
        items: Int,
        index: Int
    ) {
        if (items <= maxVisibleActions || index < maxVisibleActions) {
            addActionButton(textRes, iconResId, listener, enable)
        } else {
            // Only the first overflow index adds the "more" button, so it is added once per
            // rebuild. It is always enabled, whatever the enabled flag of the action that triggers
            // it.
            if (index == maxVisibleActions) {
                addActionButton(
                    R.string.user_select_more,
                    R.drawable.ic_user_more,
                    StateChooseClickListener(this),
                    true
                )
            }
            // 超出部分放入“更多”列表
            actionList.add(UserActionModel(
                getString(textRes),
                iconResId,
                enable
            ))
        }
    }

    /**
     * Returns the action codes that every checked user supports, plus whether code 9 is among
     * them. For users A [1, 2, 9] and B [2, 9, 4], the result is ([2, 9], true). An empty
     * selection, or a null context, gives (empty, false).
     */
    private fun resolveActions(list: List<SimpleWorkerInfo>): Pair<List<Int>, Boolean> {
        var list2: List<Int> = emptyList()
        // first makes the first user that has codes seed the set; later users can only narrow it.
        // Users whose getActionCodes result is null are skipped and do not narrow it.
        var first = true
        var resetEnable = false
        for (staff in list) {
            context?.apply {
                val actions = UserActionHelper.getActionCodes(
                    this,
                    staff.workerId,
                    staff.status,
                    staff.departments,
                    staff.roles,
                    staff.isHidePwdOpt
                )
                if (actions != null) {
                    timber.log.Timber.v("actions--> $actions")
                    // 多选时只保留所有用户都支持的操作
                    list2 = if (first) {
                        first = false
                        actions
                    } else {
                        // intersect keeps the order of list2, so the first seeding user's code
                        // order decides which actions get the visible slots.
                        list2.intersect(actions).toList()
                    }
                }
            }
        }
        timber.log.Timber.v("supportActions--> $list2")
        // Code 9 is the reset-MFA action in bindActions, whose button uses this flag as its
        // enabled state.
        resetEnable = list2.contains(9)
        return Pair(list2, resetEnable)
    }


    /**
     * Rebuilds the action bar from scratch; invalidate calls it on every state change. selectNum,
     * all and onlySelf are captured by the click lambdas, so the dialogs use the selection as it
     * was at the last rebuild.
     */
    internal fun bindActions(staffInfo: List<SimpleWorkerInfo>, status: String) {
        // True whenever the signed-in worker is among the checked users, even when others are
        // checked too. It disables deactivate, suspend and delete.
        val onlySelf = staffInfo.any {
            it.workerId == accountManager.getWorkerId2()
        }
        val (list, resetEnable) = resolveActions(staffInfo)
        // An empty selection gives an empty common list and hides the bar, so this is true
        // whenever buttons are built.
        var atLeastOne = !staffInfo.isNullOrEmpty()
        //需要处理的用户list
        val all = staffInfo.map { it.workerId }
        val selectNum = staffInfo.size
        selectedCount = selectNum
        val llBottom = requireView().findViewById<LinearLayout>(R.id.llBottom)
        // The bar is hidden when no action is shared, including when nothing is checked. The
        // previous buttons and actionList stay untouched until the next non-empty rebuild clears
        // them.
        if (list.isEmpty()) llBottom.visibility = View.GONE
        else {
            llBottom.visibility = View.VISIBLE
            // Both are cleared before re-adding, so repeated invalidate calls do not stack up
            // duplicate buttons or overflow entries.
            actionList.clear()
            llBottom.removeAllViews()
            // Counts every code in the list, including codes that fall into the empty else branch,
            // and decides whether overflow applies.
            val limit = list.size
            list.withIndex().forEach { (index, code) ->
                when (code) {
                    // Activate. The confirmation text fills the shared multiple-confirm template
                    // with the action wording and the selected count. Only this action passes a
                    // fragment manager to the view model.
                    1 -> {
                        addActionOrMore(R.string.user_action_activate,
                            R.drawable.user_action_activate_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(
                                                    R.string.user_action_content_activate
                                                ),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_activate)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.activateUsers(requireFragmentManager())
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne, limit, index
                        )
                    }

                    // Deactivate, disabled when the signed-in worker is checked.
                    2 -> {
                        addActionOrMore(R.string.user_action_deactivate,
                            R.drawable.user_action_deactivated_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(
                                                    R.string.user_action_content_deactivate
                                                ),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_deactivate)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.deactivateUsers()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne && !onlySelf, limit, index
                        )
                    }

                    // Suspend, disabled when the signed-in worker is checked.
                    3 -> {
                        addActionOrMore(R.string.user_action_suspend,
                            R.drawable.user_action_unsuspend_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(
                                                    R.string.user_action_content_suspend
                                                ),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_suspend)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.suspendUsers()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne && !onlySelf, limit, index
                        )
                    }

                    // Unsuspend, enabled whenever users are checked.
                    5 -> {
                        addActionOrMore(R.string.user_action_unsuspend,
                            R.drawable.user_action_unsuspend_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(
                                                    R.string.user_action_content_suspend
                                                ),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_unsuspend)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.unsuspendUsers()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne, limit, index
                        )
                    }

                    // Unlock, enabled whenever users are checked.
                    4 -> {
                        addActionOrMore(R.string.user_action_unlock,
                            R.drawable.user_action_unlock_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(
                                                    R.string.user_action_content_unlock
                                                ),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_unlock)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.unlockUsers()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne, limit, index
                        )
                    }

                    // Delete, disabled when the signed-in worker is checked.
                    8 -> {
                        addActionOrMore(R.string.user_action_delete,
                            R.drawable.user_action_delete_black, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_multiple_confirm,
                                                getString(R.string.user_action_content_delete),
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_delete)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.deleteUsers()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne && !onlySelf,  limit, index
                        )
                    }

                    // Reset password uses its own confirmation template, which takes only the
                    // selected count.
                    6 -> {
                        addActionOrMore(R.string.user_action_reset,
                            R.drawable.ic_user_reset_password, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_reset_multiple_confirm,
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_reset)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(
                                                dialog: MaterialDialog,
                                                which: DialogAction
                                            ) {
                                                viewModel.resetPasswords()
                                            }
                                        })
                                        show()
                                    }
                                }
                            }, atLeastOne, limit, index
                        )
                    }

                    // Expire password uses its own template, filled with the selected count.
                    7 -> {
                        addActionOrMore(R.string.user_action_expire,
                            R.drawable.ic_user_expire_psw, {
                                context?.apply {
                                    MaterialDialog.Builder(this).apply {
                                        content(
                                            getString(
                                                R.string.user_action_expire_multiple_confirm,
                                                selectNum
                                            )
                                        )
                                        positiveText(R.string.user_action_expire)
                                        negativeText(R.string.uum_cancel)
                                        onPositive(object : MaterialDialog.SingleButtonCallback {
                                            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                                                viewModel.expirePasswords()
                                            }
                                        })
                                        show()
                                    }
                                }
                            },atLeastOne, limit, index
                        )
                    }

                    // Reset MFA opens a dedicated bottom-sheet dialog with the worker ids instead
                    // of a confirmation dialog. This branch runs only when 9 is in the list, so
                    // resetEnable is true here.
                    9 -> {
                        addActionOrMore(R.string.user_action_reset_mfa,
                            R.drawable.ic_user_reset_mfa, {
                                ResetMfaDialogFragment.newInstance(all as ArrayList<String>)
                                    .apply {
                                        dismissListener = ResetMfaConfirmListener()
                                        setStyle(
                                            DialogFragment.STYLE_NO_TITLE,
                                            R.style.TranBottomSheet
                                        )
                                        // Shown through childFragmentManager with the tag "reset
                                        // mfa", so the dialog is managed by this fragment.
                                        show(
                                            this@UserListFragment.childFragmentManager, "reset mfa"
                                        )
                                    }
                            }, resetEnable,limit, index
                        )
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * lifecycleAwareLazy builds the view model on first access and binds it to this fragment's
     * lifecycle.
     */
    private val viewModelLazy =
        UserListViewModel::class.let { viewModelClass ->
            lifecycleAwareLazy(this, ViewModelLambda(this, viewModelClass, viewModelClass))
        }

    /**
     * Each read casts the lazy value, so the first access creates the view model.
     */
    internal val viewModel: UserListViewModel get() = viewModelLazy.value as UserListViewModel

    /** How many users are checked now. */
    fun getSelectedCount(): Int = withState(viewModel) { it.userCheckList.size }

    /**
     * MvRx calls this on each state change. The list area reflects userRequest, and the bar and
     * the loading dialog are refreshed every time.
     */
    override fun invalidate() {
        withState(viewModel) {
            when (it.userRequest) {
                is Loading -> mControllerUl.showLoading()
                is Fail -> mControllerUl.showError()
                is Success -> {
                    // When a successful load returns no users, only the empty state is shown; the
                    // controller's check list and data are left as they were.
                    if (it.userList.isEmpty()) mControllerUl.showEmpty()
                    else {
                        mControllerUl.setCheckList(it.userCheckList)
                        mControllerUl.data = it.userList
                    }
                }

                else -> {}

            }
            // Runs in every request state, so the bar tracks the checked users even while the list
            // is loading or has failed.
            bindActions(it.userCheckList, it.status ?: "")
            // The activity's loading dialog stays up while any of the eight batch requests is
            // Loading and is dismissed once none is. The cast throws if the fragment is detached
            // or hosted by another activity type.
            if (it.resetPswRequest !is Loading && it.expirePswRequest !is Loading && it.unSuspendRequest !is Loading && it.suspendRequest !is Loading && it.activateRequest !is Loading && it.deactivateRequest !is Loading && it.unlockRequest !is Loading && it.delRequest !is Loading) {
                (activity as BaseActivity).dismissLoadingDialog()
            } else {
                (activity as BaseActivity).showLoading()
            }
        }
    }

    override fun inject() =
        UserComponentProvider.inject(this)

    /**
     * Exposes the same controller under its base status type.
     */
    val statusController: MultiStatusController
        get() = mControllerUl


    fun refreshData() {
        // Delegates to the view model's refresh; the new state then reaches the screen through
        // invalidate.
        viewModel.refresh()
    }

    /**
     * This layout must contain llBottom, which addActionButton and bindActions look up.
     */
    override fun getLayoutId() = R.layout.user_fragment_ul_select_user

    override fun onDestroyView() {
        // Cleared before the view is destroyed, so the injected controller stops calling into this
        // fragment once the view is gone.
        mControllerUl.callback = null
        super.onDestroyView()
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check changes go to the view model; the new state then reaches invalidate, which
        // rebuilds the action bar.
        mControllerUl.callback = object : UlSelectUserController.SelectionCallback {
            override fun onSelectionChanged(staffInfo: List<SimpleWorkerInfo>, isChecked: Boolean) {
                viewModel.updateSelection(staffInfo, isChecked)
            }

        }
        // The eight subscriptions below share one pattern: a failure goes to handleError, and a
        // success shows a toast and then notifies dismissListener. uniqueOnly() keeps a result
        // from being delivered again when the view is recreated.
        viewModel.asyncSubscribe(UlSelectUserViewState::resetPswRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }) {
            // batchCount is read from the state at the time of success; for example, 3 selects the
            // plural message and 1 the single one.
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_reset_multiple_success else R.string.user_reset_success
                )
            }
            // Notified only after the toast has been shown.
            dismissListener?.onDismiss()
        }
        // Expire-password results follow the same toast-then-notify pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::expirePswRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_expired_multiple_success else R.string.user_expired_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Suspend results follow the same pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::suspendRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_suspend_multiple_success else R.string.user_suspend_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Unsuspend results follow the same pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::unSuspendRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_unsuspend_multiple_success else R.string.user_unsuspend_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Activate results follow the same pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::activateRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_active_multiple_success else R.string.user_active_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Deactivate results follow the same pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::deactivateRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_deactive_multiple_success else R.string.user_deactive_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Unlock results follow the same pattern.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::unlockRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_unlock_multiple_success else R.string.user_unlock_success
                )
            }
            dismissListener?.onDismiss()
        }
        // Delete results follow the same pattern; this is the last of the eight requests that
        // invalidate also watches for the loading dialog.
        viewModel.asyncSubscribe(
            UlSelectUserViewState::delRequest,
            uniqueOnly(), {
                appToast.handleError(it)
            }
        ) {
            withState(viewModel) { state ->
                appToast.showResToast(
                    if (state.batchCount > 1) R.string.user_delete_multiple_success else R.string.user_delete_success
                )
            }
            dismissListener?.onDismiss()
        }
    }

}
