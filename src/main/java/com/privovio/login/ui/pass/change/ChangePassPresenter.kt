/*
 * Sends a password change for the session's workerId2 through LoginRepository, with old and new
 * values wrapped in immutable parameter objects. The view shows loading first, and doFinally hides
 * it when the stream completes or fails. A result that reaches onNext after ResultTransformer
 * shows a success toast and posts a Flag event. Error handling is left to ToastSubscriber.
 */
package com.privovio.login.ui.pass.change

import android.content.Context
import android.widget.Toast
import app.mvp.BasePresenter
import com.privovio.basebusiness.model.Flag
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.ImmutableChangePasswordParam
import com.privovio.data.models.account.ImmutablePasswordParam
import com.privovio.data.models.account.UserInfo
import com.privovio.login.api.LoginRepository
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ChangePassPresenter internal constructor(view: ChangePassView) : BasePresenter<ChangePassView>(view) {

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var accountManager: SessionManager

    fun changePassword(old: String, new: String) {
        // Must be paired with hideLoading, which doFinally guarantees on both success and error.
        view.showLoading()
        loginRepository.changePassword(
            accountManager.workerId2,
            ImmutableChangePasswordParam.builder()
                .newPassword(ImmutablePasswordParam.builder().value(new).build())
                .oldPassword(ImmutablePasswordParam.builder().value(old).build())
                .build()
        )
            .compose(ResultTransformer())
            .doFinally { view.hideLoading() }
            .subscribe(object : ToastSubscriber<JsonResult<UserInfo>>(context) {

                // Only results passed on by ResultTransformer arrive here. The UserInfo payload is
                // not read.
                override fun onNext(t: JsonResult<UserInfo>) {
                    Toast.makeText(context, "Change password successful", Toast.LENGTH_SHORT)
                        .show()
                    // Posts an empty Flag on the default EventBus so that any registered
                    // subscriber can react to the change.
                    EventBus.getDefault().post(Flag())
                }
            })
    }

}
