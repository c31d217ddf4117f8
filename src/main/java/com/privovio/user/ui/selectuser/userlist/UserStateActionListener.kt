/*
 * Answers each action picked in the user-state chooser with a confirmation dialog, then runs the
 * matching bulk call on the list fragment's view model. It can only run after
 * StateChooseClickListener builds it, because it reaches userListFragment through that listener.
 * Every message fills user_action_multiple_confirm with the action's content string and the
 * selected count. That count is read when the action is picked, not when the chooser opened. Each
 * handler needs the chooser's context. When the chooser has no context, for example because it is
 * already detached, nothing is shown and no action runs.
 */
package com.privovio.user.ui.selectuser.userlist

import com.privovio.user.StringResourceIds
import com.afollestad.materialdialogs.MaterialDialog

internal class UserStateActionListener(
    private val dialog: UserStateChooseDialogFragment,
    private val listener: StateChooseClickListener
) : UserStateChooseDialogFragment.UserStateActionCallback {
    /**
     * The positive button deletes the current selection through deleteUsers; the negative button
     * only cancels, and the view model is not touched.
     */
    override fun onDeleteAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_delete),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_delete)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.deleteUsers()
                }
                .show()
        }
    }

    /**
     * The same confirmation pattern as delete; a confirm calls deactivateUsers.
     */
    override fun onDeactivateAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_deactivate),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_deactivate)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.deactivateUsers()
                }
                .show()
        }
    }

    /**
     * A confirm calls unsuspendUsers on the fragment's view model.
     */
    override fun onUnsuspendAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_unsuspend),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_unsuspend)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.unsuspendUsers()
                }
                .show()
        }
    }

    /**
     * Unlike the other actions, activation passes a FragmentManager. requireFragmentManager runs
     * only on confirm, and it throws if the chooser is no longer attached by then.
     */
    override fun onActivateAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_activate),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_activate)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.activateUsers(dialog.requireFragmentManager())
                }
                .show()
        }
    }

    /**
     * A confirm calls suspendUsers, and the count in the message matches the selection at the
     * moment the action was picked.
     */
    override fun onSuspendAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_suspend),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_suspend)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.suspendUsers()
                }
                .show()
        }
    }

    /**
     * A confirm calls unlockUsers; cancelling leaves the selection and the users unchanged.
     */
    override fun onUnlockAction() {
        dialog.context?.let {
            MaterialDialog.Builder(it)
                .content(
                    dialog.getString(
                        StringResourceIds.user_action_multiple_confirm,
                        dialog.getString(StringResourceIds.user_action_content_unlock),
                        listener.userListFragment.getSelectedCount()
                    )
                )
                .positiveText(StringResourceIds.user_action_unlock)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    listener.userListFragment.viewModel.unlockUsers()
                }
                .show()
        }
    }
}
