/*
 * resetPassword builds the change-password request from the token, the user id and the typed
 * password. It sends the request through LoginRepository and reports success to the view with
 * onPasswordReset. The fields are filled by ResetPassPresenterFactory right after construction, so
 * resetPassword must not run before that.
 */
package com.privovio.login.ui.pass.reset

import android.content.Context
import app.core.base.rx.RxLifecycleUtils
import app.core.base.rx.SchedulerTransformer
import app.mvp.BasePresenter
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.ImmutableChangePasswordParam
import com.privovio.data.models.account.ImmutablePasswordParam
import com.privovio.data.models.account.UserInfo
import com.privovio.login.api.LoginRepository

/**
 * Sets a new password for the account the reset link names (user id, email), proven by the
 * link's token; the old password is not known here and is sent empty.
 */
class ResetPassPresenter(view: ResetPassView) : BasePresenter<ResetPassView>(view) {

    lateinit var loginRepository: LoginRepository

    lateinit var context: Context

    lateinit var activity: ResetPassActivity

    @JvmField
    var email: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var userId: String? = null

    fun resetPassword(password: String) {
        // Paired with hideLoading in doFinally, which runs after success, error or disposal.
        view.showLoading()
        // A null userId or token becomes an empty string, so the request is still built and sent.
        loginRepository.resetPassword(
            userId ?: "",
            ImmutableChangePasswordParam.builder()
                .changePasswordToken(token ?: "")
                .newPassword(ImmutablePasswordParam.builder().value(password).build())
                .oldPassword(ImmutablePasswordParam.builder().value("").build())
                .build()
        )
            .compose(ResultTransformer<JsonResult<UserInfo>>())
            .compose(SchedulerTransformer<JsonResult<UserInfo>>())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view?.hideLoading() }
            .subscribe(object : ToastSubscriber<JsonResult<UserInfo>>(context) {
                override fun onNext(result: JsonResult<UserInfo>) {
                    // The view leaves the screen here, and the typed password is not kept anywhere
                    // in this class.
                    view.onPasswordReset()
                }
            })
    }
}
