/*
 * Supplies a listener that ResetMfaDialogFragment can call when a reset happens.
 */
package com.privovio.user.ui.selectuser.department

import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment

class ResetMfaCallback : ResetMfaDialogFragment.ResetMfaListener {
    override fun onReset() {
    }
}
