/*
 * Account authenticator for the Android account framework in which every callback only logs its
 * own name through Timber and answers with an empty result. Each Bundle-returning override returns
 * a new Bundle with no keys, so no account is added, no credentials are confirmed and no auth
 * token is issued. getAuthTokenLabel returns an empty string. No method touches the response
 * callbacks or the account argument.
 */
package com.privovio.basebusiness.authentication

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

class UidAccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        timber.log.Timber.d("addAccount")
        return Bundle()
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle {
        timber.log.Timber.d("confirmCredentials")
        return Bundle()
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle {
        timber.log.Timber.d("editProperties")
        return Bundle()
    }

    /**
     * The Bundle has no token or error keys, so the caller receives neither a token nor an error
     * reason.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        timber.log.Timber.d("getAuthToken")
        return Bundle()
    }

    override fun getAuthTokenLabel(authTokenType: String?): String {
        timber.log.Timber.d("getAuthTokenLabel")
        return ""
    }

    /**
     * The returned Bundle carries no boolean result key.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle {
        timber.log.Timber.d("hasFeatures")
        return Bundle()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        timber.log.Timber.d("updateCredentials")
        return Bundle()
    }


}
