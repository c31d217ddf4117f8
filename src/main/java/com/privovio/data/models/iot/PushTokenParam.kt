/*
 * Carries a push token with its type, options and source; the constants give two push_type values.
 */
package com.privovio.data.models.iot

data class PushTokenParam(
        val push_type: String?,
        val token: String?,
        val custom_options: PushOptions?,
        val source: String?
) {
    companion object {
        const val PUSH_TYPE_FIREBASE = "FIREBASE"
        const val PUSH_TYPE_AWS_IOT = "AWS_IOT"
    }
}
