/*
 * Supplies a ResetMfaDialogFragment listener whose onReset takes no action.
 */
package com.privovio.user.ui.selectuser.userlist

internal class ResetMfaConfirmListener : ResetMfaDialogFragment.ResetMfaListener {
    override fun onReset() {
    }
}
