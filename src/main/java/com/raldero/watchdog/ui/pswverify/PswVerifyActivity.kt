/*
 * Shows a password check for the account saved with the PIN. The email field is filled from the
 * saved pin info and locked, and the login button passes the typed credentials and the saved
 * domain to the presenter. The forget link opens an account-help URL in a browser. The presenter's
 * progress and close callbacks map onto the base activity's loading dialog and finish.
 */
package com.raldero.watchdog.ui.pswverify

import android.os.Bundle
import android.view.View
import app.mvp.MvpActivity
import com.raldero.watchdog.R
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.raldero.watchdog.pref.WatchDogPreference
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import kotlinx.android.synthetic.main.activity_psw_verify.*
import javax.inject.Inject

class PswVerifyActivity : MvpActivity<PswVerifyPresenter>(), PswVerifyView, View.OnClickListener {
    @Inject
    lateinit var watchDogPreference: WatchDogPreference

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var apiHelper: ApiEndpoints
    override fun getLayoutId(): Int {
        return R.layout.activity_psw_verify
    }

    override fun initLayout() {
        WatchDogComponentProvider.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disabling the field keeps the checked account fixed to the saved one; it is empty when
        // there is no pin info.
        etMail.setEnabled(false)
        etMail.setText(watchDogPreference.pinInfo?.account ?: "")
        btLogin.setOnClickListener(this)
        tvForget.setOnClickListener(this)
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        dismissLoadingDialog()
    }

    override fun closeView() {
        finish()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Both fields and the saved domain are read on every click, including the forget link, whose
     * URL uses the current company's domain rather than the saved domain.
     */
    override fun onClick(v: View?) {
        val username = etMail.text.toString()
        val pwd = etPassword.text.toString()
        val domain = watchDogPreference.pinInfo?.domain ?: ""
        when (v?.id) {
            R.id.btLogin -> {
                presenter.verifyAccount(username, pwd, domain)
            }
            R.id.tvForget -> {
                BrowserLauncher.openUrl(
                    this,
                    apiHelper.buildAccountIssueUrl(accountManager.currentCompany.domain, username)
                )
            }
        }
    }
}
