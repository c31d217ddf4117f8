/*
 * Drives the QR login authorization screen: on create it reads the login code and platform from
 * the activity's intent, then sends confirm or cancel requests for that code through
 * AccountRemoteSource. The two button actions show loading, bind the request to the view's
 * lifecycle and report success back to the view. The exit cancel fires without loading or
 * lifecycle binding.
 */
package com.ui.android.ui.qr.loginauthorization

import android.content.Context
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import com.privovio.basebusiness.api.AccountRemoteSource
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import io.reactivex.functions.Action
import javax.inject.Inject

class LoginAuthorizationPresenter(view: LoginAuthorizationView): BasePresenter<LoginAuthorizationView>(view) {
    @Inject
    lateinit var doorAccessRepository: AccountRemoteSource
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var activity: LoginAuthorizationActivity

    private var loginCode = ""
    private var platform = ""

    override fun onCreate() {
        super.onCreate()
        // Both extras are required; a missing one throws here through !!, before the hint is
        // shown.
        loginCode = activity.intent.getStringExtra("EXTRA_LOGIN_CODE")!!
        platform = activity.intent.getStringExtra("EXTRA_LOGIN_PLATFORM")!!
        view.showPlatformHint(platform)
    }

    fun cancelLogin() {
        view.showLoading()
        // doFinally hides the loading dialog whether the request succeeds, fails or is disposed by
        // the lifecycle binding; only onNext reports success, so a failure leaves the screen open.
        val cancelSource = doorAccessRepository.cancelQrCodeLogin(loginCode)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(Action { view.hideLoading() })
        cancelSource.subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
            override fun onNext(t: JsonResult<Void>) {
                view.onCancelSuccess()
            }
        })
    }

    fun confirmLogin() {
        view.showLoading()
        val confirmSource = doorAccessRepository.confirmQrCodeLogin(loginCode)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(Action { view.hideLoading() })
        confirmSource.subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
            override fun onNext(t: JsonResult<Void>) {
                view.onConfirmSuccess()
            }
        })
    }

    /**
     * Runs from finish(), so it is not bound to the lifecycle that is ending; the returned
     * disposable is dropped, and the two consumers ignore success and only print errors.
     */
    fun cancelOnExit() {
        doorAccessRepository.cancelQrCodeLogin(loginCode)
                .compose(ResultTransformer())
                .subscribe(LoginSuccessConsumer, LoginErrorConsumer)
    }
}
