/*
 * Handles a click by reading the fragment's current view-model state and passing it to a new
 * UserStateChooseAction, which opens the state-chooser dialog.
 */
package com.privovio.user.ui.selectuser.department

import android.view.View
import com.airbnb.mvrx.withState

class StateChooseClickListener(internal val fragment: DepartmentSelectUserFragment) : View.OnClickListener{
    override fun onClick(
        view: View
    ) {
        withState(fragment.viewModel, UserStateChooseAction(this)::showStateChooser)
    }
}
