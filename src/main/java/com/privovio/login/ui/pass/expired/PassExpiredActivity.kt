package com.privovio.login.ui.pass.expired

import app.resources.BaseActivity
import com.privovio.login.LoginLayouts

/**
 * Hosts the password-expired screen; the layout supplies the content.
 */
class PassExpiredActivity : BaseActivity() {

    override fun getLayoutId() = LoginLayouts.activity_pass_expired
}
