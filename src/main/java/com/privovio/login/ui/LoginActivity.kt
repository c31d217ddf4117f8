package com.privovio.login.ui

import android.os.Bundle
import app.resources.BaseActivity
import com.privovio.login.LoginLayouts
import com.privovio.login.LoginViewIds
import com.privovio.login.ui.company.LoginCompanyFragment

/**
 * Hosts the sign-in steps ("/login"): the workspace first; each step pushes the next one into the
 * same container, and back returns to the step before.
 */
class LoginActivity : BaseActivity() {

    override fun getLayoutId() = LoginLayouts.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its steps back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(LoginViewIds.container, LoginCompanyFragment.newInstance())
                .commit()
        }
    }
}
