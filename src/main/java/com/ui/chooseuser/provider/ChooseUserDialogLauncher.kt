/*
 * Opens the user chooser as a dialog fragment built from ChooseUserArgs and shown under the tag
 * "choose user".
 */
package com.ui.chooseuser.provider

import androidx.fragment.app.FragmentManager
import com.ui.chooseuser.ui.ChooseUserDialogFragment
import app.args.ChooseUserArgs
import app.args.SearchUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import app.user.chooser.UserChooserTag

class ChooseUserDialogLauncher:UserChooserDialogProvider {
    override fun showChooseUserDialog(
        manager: FragmentManager,
        args: ChooseUserArgs,
        listener: UserChooserListener?
    ) {
        val chooseUserDialogFragment = ChooseUserDialogFragment.newInstance(args)
        // The listener may be null and is attached before show(), so the fragment has it when it
        // starts.
        chooseUserDialogFragment.selectListener = listener
        chooseUserDialogFragment.show(manager,"choose user")
    }

    fun showSearchUserDialog(
        manager: FragmentManager,
        args: SearchUserArgs,
        tag: UserChooserTag?
    ) {
    }
}
