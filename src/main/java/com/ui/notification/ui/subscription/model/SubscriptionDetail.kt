/*
 * Holds one subscription entry; only isSelected is mutable, and it counts in equals and hashCode.
 */
package com.ui.notification.ui.subscription.model

data class SubscriptionDetail(
    val key: String,
    val category: String,
    val title: String,
    val summary: String,
    var isSelected: Boolean
)
