package com.privovio.login.service

import android.content.Context
import app.auth.AuthApi
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.data.models.account.AccountLockedException
import com.privovio.data.models.account.LoginParams
import com.privovio.login.api.LoginRepository
import com.privovio.login.di.ChangePassSubcomponent
import io.reactivex.Completable

/**
 * Sign-in calls other parts make through the router ("/singleton" AuthApi): checking a password
 * again (the PIN guard's password fallback) and signing out.
 */
class LoginServiceImpl(private val context: Context) : AuthApi {

    private val loginRepository: LoginRepository
        get() = ChangePassSubcomponent.getComponent(context).loginRepository()

    /**
     * Completes when the server accepts the password; a locked account fails with
     * AccountLockedException (its message), any other refusal with RetrofitResponseException.
     */
    override fun verifyPwd(params: LoginParams): Completable =
        loginRepository.login(params).flatMapCompletable { result ->
            val info = result.data
            if (info?.status == "LOCKED_OUT") {
                Completable.error(AccountLockedException(info.error ?: result.msg ?: ""))
            } else if (!result.isSuccess) {
                Completable.error(RetrofitResponseException(result.code, result.msg, result.error))
            } else {
                Completable.complete()
            }
        }

    override fun logout(): Completable = loginRepository.logout().ignoreElements()
}
