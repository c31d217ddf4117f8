/*
 * Screen that asks the user to confirm or cancel a QR code login for a named platform. It renders
 * the hint and forwards button clicks to the presenter, which calls back on success so the screen
 * closes. Leaving without pressing either button still sends a cancel through finish().
 */
package com.ui.android.ui.qr.loginauthorization

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.mvp.MvpActivity
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import javax.inject.Inject

class LoginAuthorizationActivity: MvpActivity<LoginAuthorizationPresenter>(), LoginAuthorizationView, View.OnClickListener {
    @Inject
    lateinit var errorToaster: ErrorToaster

    /**
     * Set by either button, so finish() skips the exit cancel once the user has chosen; it stays
     * true even if that request then fails.
     */
    private var actionTaken = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login_authorization
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun initLayout() {
        AppComponentFactory.inject(this)
    }

    override fun onConfirmSuccess() {
        finish()
    }

    override fun onCancelSuccess() {
        finish()
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun finish() {
        if (!actionTaken) {
            presenter.cancelOnExit()
        }
        super.finish()
    }

    override fun showPlatformHint(platform: String) {
        findViewById<TextView>(ViewIds.tvHint).setText(getString(R.string.confirm_login_hint, platform))
        // The buttons get their listener only here, after the presenter has read the intent
        // extras.
        findViewById<Button>(ViewIds.btAccept).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches R.id values while the listeners were set on ViewIds views, so both must refer to
        // the same ids for a click to act.
        when (v?.id) {
            R.id.tvCancel -> {
                presenter.cancelLogin()
                actionTaken = true
            }
            R.id.btAccept -> {
                presenter.confirmLogin()
                actionTaken = true
            }
        }
    }
}
