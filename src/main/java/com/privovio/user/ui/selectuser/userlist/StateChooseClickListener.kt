/*
 * On click, opens the user-state bottom sheet with the fragment's action list and selected count,
 * and wires in a UserStateActionListener that reaches the fragment again through this listener.
 */
package com.privovio.user.ui.selectuser.userlist

import android.view.View
import com.privovio.user.StyleResources

internal class StateChooseClickListener(
    val userListFragment: UserListFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = UserStateChooseDialogFragment.newInstance(
            userListFragment.actionList,
            userListFragment.getSelectedCount()
        )
        // The callback keeps this listener so it can read userListFragment for the live selected
        // count and the view model calls.
        dialog.listener = UserStateActionListener(dialog, this)
        dialog.setStyle(
            1,
            StyleResources.TranBottomSheet
        )
        dialog.show(userListFragment.childFragmentManager, "UserStateChooseDialogFragment")
    }

}
