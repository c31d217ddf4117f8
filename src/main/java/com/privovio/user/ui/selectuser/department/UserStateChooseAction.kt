/*
 * Opens the bottom sheet for changing the state of the checked staff. It takes the checked list
 * from the view state, checks whether the signed-in worker is in it, and gets the allowed actions
 * from the fragment. It then attaches a UserStateChooseCallback so that choices in the sheet come
 * back through this action.
 */
package com.privovio.user.ui.selectuser.department

import com.privovio.data.models.user.StaffInfo
import com.privovio.user.StyleResources

class UserStateChooseAction(internal val clickListener: StateChooseClickListener) {
    fun showStateChooser(
        state: SelectUserViewState
    ) {
        // Whether the signed-in user is among the selected staff
        val allowDeleteSelf = state.staffCheckList.any {
            it.workerId == clickListener.fragment.accountManager.getWorkerId2()
        }
        // The action codes the checked staff all share.
        val actions = clickListener.fragment.collectActions(state.staffCheckList).first
        UserStateChooseDialogFragment.newInstance(state.staffCheckList, actions, allowDeleteSelf).apply {
            actionListener = UserStateChooseCallback(this, this@UserStateChooseAction)
            setStyle(1, StyleResources.TranBottomSheet)
            // Showing the sheet in the fragment's child manager ties it to that fragment's
            // lifecycle, and the fixed tag lets it be found again.
            show(clickListener.fragment.childFragmentManager, "UserStateChooseDialogFragment")
        }
    }
}
