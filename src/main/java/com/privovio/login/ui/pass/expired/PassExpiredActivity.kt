package com.privovio.login.ui.pass.expired

import androidx.fragment.app.Fragment
import app.resources.BaseActivity
import com.privovio.login.LoginLayouts

/**
 * Hosts the password-expired screen; the layout supplies the content.
 */
class PassExpiredActivity : BaseActivity() {

    override fun getLayoutId() = LoginLayouts.activity_pass_expired

    /**
     * The layout's fragment gets its arguments ("mvrx:arg", the PasswordExpiredArgs) from the
     * intent that opened this screen.
     */
    @Suppress("DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment.arguments == null) {
            fragment.arguments = intent.extras
        }
    }
}
