/*
 * Wraps a single subscription tag string in a typed value.
 */
package com.privovio.data.models.notification

data class SubscriptionTag(
    val tag: String
)
