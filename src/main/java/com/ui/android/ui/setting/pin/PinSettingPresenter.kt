/*
 * Stores the chosen guard interval by passing it straight to the FingerprintPinApi singleton,
 * which is fetched from Router on each call. The view is used only to build the base presenter.
 */
package com.ui.android.ui.setting.pin

import android.content.Context
import app.mvp.BasePresenter
import app.core.router.Router
import app.fingerprint.FingerprintPinApi

class PinSettingPresenter(view: PinSettingView) : BasePresenter<PinSettingView>(view) {
    fun setGuardInterval(context: Context, interval: Long) {
        Router.getService(FingerprintPinApi::class.java, "/singleton").settingGuardInterval(context, interval)
    }
}
