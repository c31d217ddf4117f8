package com.privovio.data.models.notification

/**
 * Holds an optional list of subscription strings, so the list may be null as well as empty.
 */
data class NotificationSubscriptionsParam(
    val subscription: List<String>?
)
