package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.withState
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.user.StringResourceIds

/**
 * Each choice opens a confirmation dialog; the view model action runs only after the positive
 * button is pressed.
 */
class UserStateChooseCallback(
    private val dialog: UserStateChooseDialogFragment,
    private val action: UserStateChooseAction
) :UserStateChooseDialogFragment.UserStateChooseListener {
    /**
     * The count comes from the state at the moment of the choice, not when the chooser opened.
     */
    override fun onDeleteSelected() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            // Skipped when the dialog is detached, since getString needs a context; the choice is
            // then dropped silently.
            if (dialog.context !=null) {
                val title: String
                // Plural text takes the action word and the count, e.g. 3 users fills both; one or
                // zero selected uses the single form without a count.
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
                // Shown on the chooser's child manager, so it is tied to the chooser dialog's
                // lifetime.
                ConfirmDialogBuilder().apply {
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_delete))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.deleteUsers()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onDeleteClicked")
            }
        }
    }

    /**
     * Same confirmation flow as delete, with deactivate wording.
     */
    override fun onDeactivateSelected() {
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
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_deactivate))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.deactivateUsers()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onDeactivateClicked")
            }
        }
    }

    /**
     * Same confirmation flow as delete, with unsuspend wording.
     */
    override fun onUnsuspendSelected() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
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
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_unsuspend))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.unSuspendUsers()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onUnSuspendClicked")
            }
        }
    }

    /**
     * Same confirmation flow as delete, with activate wording.
     */
    override fun onActivateSelected() {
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
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_activate))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            // Unlike the other actions, activation is given the chooser's fragment
                            // manager so it can show further UI.
                            action.clickListener.fragment.viewModel.activateUsers(dialog.fragmentManager)
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onActivateClicked")
            }
        }
    }

    /**
     * Same confirmation flow as delete, with suspend wording.
     */
    override fun onSuspendSelected() {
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
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_suspend))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.suspendUsers()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onSuspendClicked")
            }
        }
    }

    /**
     * Same confirmation flow as delete, with unlock wording.
     */
    override fun onUnlockSelected() {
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
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_unlock))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.unlockUsers()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "onUnlockClicked")
            }
        }
    }

    /**
     * Password expiry uses its own strings: the plural form takes only the count, with no action
     * word.
     */
    override fun onExpireSelected() {
        withState(action.clickListener.fragment.viewModel) { state: SelectUserViewState ->
            val selectSize = state.staffCheckList.size
            if (dialog.context !=null) {
                val title: String
                if (selectSize > 1) {
                    title =
                        dialog.getString(StringResourceIds.user_action_expire_multiple_confirm, selectSize)
                } else {
                    title =
                        dialog.getString(
                            StringResourceIds.user_action_expire_multiple_confirm_single
                        )
                }
                ConfirmDialogBuilder().apply {
                    setMessage(title)
                    setConfirmText(dialog.getString(StringResourceIds.user_action_expire))
                    setOnConfirmListener(object : ConfirmDialogListener {
                        override fun onPositiveClick() {
                            action.clickListener.fragment.viewModel.expirePassword()
                        }
                    })
                }.build().display(dialog.childFragmentManager, "expirePsw")
            }
        }
    }
}
