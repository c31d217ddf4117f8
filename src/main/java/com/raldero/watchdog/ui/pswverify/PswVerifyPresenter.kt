/*
 * Checks an email and password with the account service and, on success, runs the action for
 * verifyType before closing the screen. verifyAccount validates the input locally and remembers
 * the password. It then makes the request on an IO thread and receives the result on the main
 * thread, bound to the view's lifecycle, with the progress dialog shown around it. Success calls
 * handleVerifySuccess and then closeView; each failure becomes either the locked-account dialog or
 * a toast, depending on the error type.
 */
package com.raldero.watchdog.ui.pswverify

import android.content.Context
import android.text.TextUtils
import app.auth.AuthApi
import app.mvp.BasePresenter
import app.resources.util.EmailValidation
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.raldero.watchdog.R
import com.raldero.watchdog.guard.WatchDogManager
import com.raldero.watchdog.pref.WatchDogPreference
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.Flag
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.account.AccountLockedException
import com.privovio.data.models.account.ImmutableLoginParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class PswVerifyPresenter(view: PswVerifyView) :
    BasePresenter<PswVerifyView>(view) {
    /**
     * 0 resets the preferences, 1 stores the interval, 3 opens fingerprint setup, 4 opens PIN
     * setting and 5 turns fingerprint off; any other value does nothing on success.
     */
    @Inject
    @JvmField
    var verifyType: Int = 0

    @Inject
    @JvmField
    var guardInterval: Long = 0

    @Inject
    lateinit var watchDogManager: WatchDogManager


    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var watchDogPerference: WatchDogPreference

    /**
     * Set only after validation passes, and read by the type-4 branch to hand the verified
     * password to PIN setting.
     */
    private lateinit var password: String

    /**
     * Used as the dialog context and as the origin for navigation.
     */
    @Inject
    lateinit var activity: PswVerifyActivity

    /**
     * Returns true and clears the fingerprint preference when the device is not secure, and
     * returns false otherwise.
     */
    private fun disableWatchDogIfEnabled(): Boolean {
        return if (!watchDogManager.isDeviceSecure) {
            watchDogPerference.isFingerprintEnabled = false
            true
        } else {
            false
        }
    }


    /**
     * Type 4 opens PIN setting in mode 3 with the verified password and request code 999; type 3
     * opens the fingerprint route in mode 1 with request code 995.
     */
    fun handleVerifySuccess() {
        when(verifyType) {
            0 -> {
                watchDogPerference.reset()
            }
            1 -> {
                watchDogPerference.interval = guardInterval
            }
            3 -> {
                disableWatchDogIfEnabled()
                val request = Router.build("/fingerpring_verify")
                request.withInt("EXTRA_MODE", 1)
                request.withRequestCode(995)
                request.navigate(activity)
            }
            4 -> {
                val request = Router.build("/pin_setting")
                request.withInt("EXTRA_MODE", 3)
                request.withString("EXTRA_PIN_NUM", password)
                request.withRequestCode(999)
                request.navigate(activity)
            }
            5 -> {
                watchDogPerference.isFingerprintEnabled = false
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the only way out is to
     * confirm, which posts a Flag event.
     */
    fun showAccountLockedDialog(content: String) {
        MaterialDialog.Builder(activity).title(R.string.account_locked).content(content)
            .cancelable(false)
            .canceledOnTouchOutside(false).positiveText(R.string.uum_confirm)
            .onPositive(AccoutLockedDialogLsitener).show()
    }

    fun verifyAccount(username: String, password: String, domain: String?) {
        val accountApi = Router.getService(AuthApi::class.java, "/singleton", context)
        // Bad input shows a toast and sends no request, e.g. an empty password with a valid email
        // stops at the next check.
        if (!EmailValidation.isValid(username)) {
            appToast.showResToast(R.string.uum_invalid_email)
            return
        }
        if (TextUtils.isEmpty(password)) {
            appToast.showResToast(R.string.uum_password_empty)
            return
        }
        // Stored before the request so that the success handler can read it.
        this.password = password
        accountApi.verifyPwd(
            ImmutableLoginParams.builder().username(username).password(password).second_domain(domain)
                .build()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<Any>(view))
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally(view::hideProgress)
            .subscribe(
                {
                    // Navigation for types 3 and 4 starts before the screen closes.
                    handleVerifySuccess()
                    view.closeView()
                }, { e ->
                    if (e is AccountLockedException) {
                        showAccountLockedDialog(e.msg)
                    } else if (e is TimeoutException || e is SocketTimeoutException) {
                        appToast.showResToast(R.string.uum_network_timeout)
                    } else if (e is ConnectException || e is UnknownHostException) {
                        appToast.showResToast(R.string.uum_no_network)
                    } else {
                        appToast.showResToast(R.string.verify_fail)
                    }
                }
            )
    }

    /**
     * A stateless singleton whose confirm button posts a Flag event on the default EventBus.
     */
    private object AccoutLockedDialogLsitener : MaterialDialog.SingleButtonCallback {

        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            EventBus.getDefault().post(Flag())
        }
    }
}
