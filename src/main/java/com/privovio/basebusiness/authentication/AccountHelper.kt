/*
 * Keeps the signed-in account's tokens in AccountPreferences: saveAccount writes access token,
 * refresh token and expiry, and getToken and getTokenExpires read them back. The mail and domain
 * arguments are not used to pick anything, so only one token set is held at a time and a later
 * save overwrites an earlier one. accountPreferences is lateinit and must be assigned before any
 * of these calls.
 */
package com.privovio.basebusiness.authentication

import android.accounts.AccountManager
import android.content.Context
import com.privovio.basebusiness.preferences.AccountPreferences
import com.privovio.basebusiness.preferences.AppPreferences
import app.core.log.AnalyticsTracker

class AccountHelper(private val context: Context) {
    private val persistentCache = AnalyticsTracker.getInstance().getLogger("persistent", "AccountManagerHelper")

    private val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager

    lateinit var accountPreferences: AccountPreferences

    lateinit var tokenPreferences: AppPreferences

    fun getToken(mail: String, domain: String): String? {
        return accountPreferences.userToken
    }

    fun getTokenExpires(mail: String, domain: String): Long? {
        return accountPreferences.tokenExpire
    }

    fun saveAccount(account: UidAccount) {
        // Logged through the persistent logger before any preference is written.
        persistentCache.info("saveAccount")

        accountPreferences.userToken = account.token
        accountPreferences.setRefreshToken(account.refreshToken)
        // A null expiry is stored as 0, so readers cannot tell "no expiry" from a zero timestamp.
        accountPreferences.tokenExpire = account.tokenExpires ?: 0
    }

    fun getAccount(): UidAccount? {
        return null
    }

    fun clearAccount(mail: String, domain: String) {
    }
}
