/*
 * Routes one login response by its status. Each special status ends the call on its own: it hands
 * a web login URL to the callback, shows a dialog or toast, or signals the callback. A null or
 * unlisted status falls through to the common checks: companies, admin category, then login
 * privilege. Only after those checks pass is the session stored through accountManager, and the
 * caller is told either that a new user was created or that login succeeded. URLs are never opened
 * here; every web hand-off goes through LoginCallback.openUrl, so the caller decides how to show
 * it.
 */
package com.privovio.login.ui

import android.app.Activity
import android.util.Base64
import com.privovio.basebusiness.api.ApiEndpoints
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.login.StringResources
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 处理用户登录结果的类
 * @property apiHelper API帮助类，用于生成API URL
 * @property appToast 应用Toast类，用于显示提示信息
 * @property accountManager 账户管理类，用于处理用户登录信息
 * @property categoryValidator 分类验证类，用于验证用户分类
 * @property privilegeValidator 权限验证类，用于验证用户权限
 */
class LoginResultHandler(
    private val apiHelper: ApiEndpoints,
    private val appToast: ErrorToaster,
    private val accountManager: SessionManager,
    private val categoryValidator: PrivilegeChecker,
    private val privilegeValidator: PermissionChecker
) {

    /**
     * 处理用户登录结果的函数
     */
    fun handleLoginResult(
        activity: Activity,
        extra: LoginResultExtra,
        callback: LoginCallback
    ) {
        // With no user info, onMissingInfo is the only effect and nothing else runs; the elvis
        // returns the callback's Unit result.
        val userInfo = extra.info ?: return callback.onMissingInfo()
        // A null status skips the when entirely and goes straight to the common checks below.
        userInfo.status?.let { status ->
            when (status) {
                "MFA_ENROLL",
                "MFA_REQUIRED" -> {
                    // Without a stateToken nothing is opened, but the branch still returns, so the
                    // common path is not reached.
                    userInfo.stateToken?.let {
                        // For example, a token of abc yields <loginUrl>/login?token=abc&mfa=2.
                        callback.openUrl("${apiHelper.loginUrl}/login?token=$it&mfa=2")
                    }
                    return
                }
                "PASSWORD_WARN" -> {
                    // The session is stored here without the company, category or privilege checks
                    // that the common path applies.
                    accountManager.handleLogin(userInfo)
                    callback.onPasswordWarning()
                    return
                }
                "LOCATION_REQUIRED" -> {
                    // The check applies only when the company list is present; a null list passes,
                    // and only an empty one blocks.
                    userInfo.profile?.companies?.let { companies ->
                        if (companies.isEmpty()) {
                            appToast.showResToast(StringResources.uum_account_not_activated)
                            return
                        }
                    }
                    // This branch checks the login privilege but not the admin category, unlike
                    // the common path.
                    if (!privilegeValidator.hasUidAppLoginPrivilege(
                            userInfo.profile?.privileges
                        )
                    ) {
                        showNoPrivilegeDialog(activity)
                        return
                    }
                    accountManager.handleUserInfo(userInfo, false)

                    // This URL carries userInfo.token, whereas the MFA, expiry and email branches
                    // use stateToken.
                    callback.openUrl("${apiHelper.loginUrl}/login?token=${userInfo.token}&location_required=true")
                    return
                }
                "PASSWORD_EXPIRED" -> {
                    // The positive button is the only action; cancel just closes the dialog, and
                    // the method has already returned by then.
                    MaterialDialog.Builder(activity)
                        .title(StringResources.login_pass_expired_title)
                        .content(StringResources.login_password_expired_dialog_content)
                        .negativeText(StringResources.uum_cancel)
                        .positiveText(StringResources.uum_continue)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                                userInfo.stateToken?.let {
                                    callback.openUrl("${apiHelper.loginUrl}/login?token=${it}&cname=${extra.workspace}&mfa=2")
                                }
                            }
                        }).show()
                    return
                }
                "LOCKED_OUT" -> {
                    // allowUnlock is a nullable flag, so only an explicit true offers unlocking;
                    // null or false falls to the toast.
                    if (userInfo.allowUnlock == true) {
                        // A server-supplied error wins over the bundled text; an empty string
                        // counts as missing.
                        val error = if (userInfo.error.isNullOrEmpty()) {
                            activity.getString(StringResources.login_locked_out_dialog_content)
                        } else {
                            userInfo.error
                        }
                        MaterialDialog.Builder(activity)
                            .title(StringResources.login_locked_out_dialog_title)
                            .content(error ?: "")
                            .negativeText(StringResources.uum_cancel)
                            .positiveText(StringResources.login_unlock_account)
                            .onPositive(object : MaterialDialog.SingleButtonCallback {
                                override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                                    callback.openUrl(
                                        "${apiHelper.loginUrl}/account-unlock?" + Base64.encodeToString(
                                            "workspace=${extra.workspace}&email=${extra.email}&st=un&endpoint=${apiHelper.baseUrl}".toByteArray(),
                                            Base64.DEFAULT
                                        )
                                    )
                                }
                            })
                            .show()
                        return
                    } else {
                        // Without unlock permission the user only sees a toast with the server
                        // error or the generic lock tip.
                        appToast.showToast(
                            if (userInfo.error.isNullOrEmpty()) {
                                activity.getString(StringResources.login_lock_tip)
                            } else {
                                userInfo.error
                            }
                        )
                        return
                    }
                }
                "EMAIL_VERIFY_REQUIRED" -> {
                    // This branch opens the same URL shape as PASSWORD_EXPIRED, with token, cname
                    // and mfa=2.
                    MaterialDialog.Builder(activity)
                        .title(StringResources.login_email_verify_dialog_title)
                        .content(StringResources.login_email_verify_dialog_content)
                        .negativeText(StringResources.uum_cancel)
                        .positiveText(StringResources.uum_continue)
                        .onPositive(object : MaterialDialog.SingleButtonCallback {
                            override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                                userInfo.stateToken?.let {
                                    callback.openUrl("${apiHelper.loginUrl}/login?token=${it}&cname=${extra.workspace}&mfa=2")
                                }
                            }
                        }).show()
                    return
                }
                // Any other status goes on to the checks below.
                else -> {}
            }
        }

        // This is the common path for a null or unlisted status; as above, a null company list
        // passes.
        userInfo.profile?.companies?.let { companies ->
            if (companies.isEmpty()) {
                appToast.showResToast(StringResources.uum_account_not_activated)
                return
            }
        }

        // The category is checked before the privilege, so a user lacking both sees only the
        // category dialog.
        if (!categoryValidator.hasAdminApp(userInfo.profile?.privilegeCategories)) {
            showNoCategoryDialog(activity)
            return
        }

        if (!privilegeValidator.hasUidAppLoginPrivilege(userInfo.profile?.privileges)) {
            showNoPrivilegeDialog(activity)
            return
        }

        // The session is stored only once every check has passed, and before the callback is
        // notified.
        accountManager.handleLogin(userInfo)
        // newlyCreated is nullable, so only true takes the new-user route, which shows no success
        // toast.
        if (userInfo.profile?.newlyCreated == true) {
            callback.onNewUserCreated()
        } else {
            appToast.showResToast(StringResources.login_success)
            callback.onLoginSuccess()
        }
    }

    /**
     * Implemented by the caller. Each method is called at most once per handleLoginResult, and
     * openUrl may be called later, from a dialog button.
     */
    interface LoginCallback {
        fun onPasswordWarning()
        fun onMissingInfo()
        fun onLoginSuccess()
        fun onNewUserCreated()
        fun openUrl(url: String)
    }

    companion object {
        /**
         * The dialogs sit in the companion, so they can be shown without a handler instance.
         * Without a callback, the positive button only closes the dialog; apply keeps the builder
         * chain while adding onPositive conditionally.
         */
        fun showNoCategoryDialog(activity: Activity, callback: MaterialDialog.SingleButtonCallback? = null) {
            MaterialDialog.Builder(activity)
                .title(StringResources.login_no_category_title)
                .content(StringResources.login_no_category)
                .positiveText(StringResources.login_got_it)
                .apply {
                    if (callback != null) {
                        onPositive(callback)
                    }
                }
                .show()
        }

        /**
         * Same as showNoCategoryDialog but with the no-privilege title and text; the handler calls
         * it with no callback.
         */
        fun showNoPrivilegeDialog(activity: Activity, callback: MaterialDialog.SingleButtonCallback? = null) {
            MaterialDialog.Builder(activity)
                .title(StringResources.login_no_privilege_title)
                .content(StringResources.login_no_privilege)
                .positiveText(StringResources.login_got_it)
                .apply {
                    if (callback != null) {
                        onPositive(callback)
                    }
                }
                .show()
        }
    }
}
