/*
 * Reads the MFA screen's launch extras (a nullable URL and a flag that defaults to false) and
 * returns the activity itself as its MfaView.
 */
package com.privovio.login.ui.mfa

class MfaIntentHelper {

    fun isFromMainActivity(activity: MfaWebActivity): Boolean {
        return activity.intent.getBooleanExtra("EXTRA_IS_FROM_MAIN_ACTIVITY", false)
    }

    fun getUrl(activity: MfaWebActivity) : String? {
        return activity.intent.getStringExtra("EXTRA_URL")
    }

    fun toView(activity: MfaWebActivity): MfaView {
        return activity
    }
}
