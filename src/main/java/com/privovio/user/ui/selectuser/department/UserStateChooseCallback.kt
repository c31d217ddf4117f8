/*
 * Turns each choice from the user-state sheet into a confirmation dialog, and a confirmed choice
 * into the matching view-model call. Every handler reads the current SelectUserViewState with
 * withState and counts the checked staff to pick a plural or a single title. It then builds a
 * ConfirmDialogBuilder dialog and shows it in the chooser dialog's child fragment manager. The
 * view model is reached through the action, then its click listener, then that listener's
 * fragment. This chain must still lead to a live fragment when the user confirms. The view model
 * is not called until the confirm callback fires.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.withState
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.user.StringResourceIds

/**
 * Holds the chooser dialog for its strings and fragment managers, and the action for its way back
 * to the view model.
 */
class UserStateChooseCallback(
    private val dialog: UserStateChooseDialogFragment,
    private val action: UserStateChooseAction
) :UserStateChooseDialogFragment.UserStateChooseListener {
    /**
     * Asks for confirmation before deleting the checked staff. deleteStaff runs only from the
     * confirm callback.
     */
    override fun onDelete() {
        // withState hands over the state as it is now, so selectSize is the size of the checked
        // list at the moment the option was tapped.
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            // Skips the prompt if the chooser dialog has no context, because getString and
            // childFragmentManager need an attached fragment.
            if (dialog.context !=null) {
                val title: String
                // With more than one checked staff, the plural template gets the action wording
                // and the count. For example, three checked staff pass 3 as the count. With zero
                // or one checked, the single template gets only the wording.
                if (selectSize > 1) {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm,
                            dialog.getString(StringResourceIds.user_action_content_delete),
                            selectSize
                        )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_delete)
                        )
                }
                // Title, body text and confirm listener are all set before build(). The tag names
                // this dialog in the child manager.
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_delete))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // deleteStaff takes no arguments, so the staff it acts on come from
                            // the view model and not from this state snapshot.
                            action.clickListener.fragment.viewModel.deleteStaff()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onDeleteClicked")
            }
        }
    }

    /**
     * Follows the same steps as onDelete, with deactivate wording, and calls deactivateStaff on
     * confirm.
     */
    override fun onDeactivate() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm,
                            dialog.getString(StringResourceIds.user_action_content_deactivate),
                            selectSize
                        )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_deactivate)
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_deactivate))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            action.clickListener.fragment.viewModel.deactivateStaff()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onDeactivateClicked")
            }
        }
    }

    /**
     * Follows the same steps as onDelete, with unsuspend wording, and calls unsuspendStaff on
     * confirm.
     */
    override fun onUnSuspend() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                // Only a count above one picks the plural template. One or zero checked staff get
                // the single wording.
                if (selectSize > 1) {
                    title = dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_unsuspend),
                        selectSize
                    )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_unsuspend)
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_unsuspend))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            action.clickListener.fragment.viewModel.unsuspendStaff()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onUnSuspendClicked")
            }
        }
    }

    /**
     * Follows the same steps as onDelete with activate wording. It is the only handler that passes
     * a fragment manager to the view model.
     */
    override fun onActivate() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    title = dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_activate),
                        selectSize
                    )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_activate)
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_activate))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // parentFragmentManager is read at the moment confirm is tapped, so
                            // the chooser dialog must still be attached then.
                            action.clickListener.fragment.viewModel.activateStaff(dialog.parentFragmentManager)
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onActivateClicked")
            }
        }
    }

    /**
     * Follows the same steps as onDelete, with suspend wording, and calls suspendStaff on confirm.
     */
    override fun onSuspend() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm,
                            dialog.getString(StringResourceIds.user_action_content_suspend),
                            selectSize
                        )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_suspend)
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_suspend))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            action.clickListener.fragment.viewModel.suspendStaff()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onSuspendClicked")
            }
        }
    }

    /**
     * Follows the same steps as onDelete, with unlock wording, and calls unlockStaff on confirm.
     */
    override fun onUnlock() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm,
                            dialog.getString(StringResourceIds.user_action_content_unlock),
                            selectSize
                        )
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_multiple_confirm_single,
                            dialog.getString(StringResourceIds.user_action_content_unlock)
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_unlock))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            action.clickListener.fragment.viewModel.unlockStaff()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "onUnlockClicked")
            }
        }
    }

    /**
     * Asks for confirmation before expiring the passwords of the checked staff. Its titles use
     * expire-specific templates instead of the shared ones with action wording.
     */
    override fun onExpirePassword() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    // The plural expire template takes only the count. For example, four checked
                    // staff pass 4.
                    title =
                        dialog.getString(StringResourceIds.user_action_expire_multiple_confirm, selectSize)
                } else {
                    // The single expire template takes no format arguments.
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_expire_multiple_confirm_single
                        )
                }
                ConfirmDialogBuilder().apply {
                    withTitle(title)
                    withText(dialog.getString(StringResourceIds.user_action_expire))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // expirePasswords takes no arguments, so the staff it acts on come
                            // from the view model's own state when confirm is tapped.
                            action.clickListener.fragment.viewModel.expirePasswords()
                        }
                    })
                }.build().show(dialog.childFragmentManager, "expirePsw")
            }
        }
    }
}
