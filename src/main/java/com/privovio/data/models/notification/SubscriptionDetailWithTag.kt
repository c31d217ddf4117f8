/*
 * Plain holder pairing a subscription's category and description with its tag.
 */
package com.privovio.data.models.notification

data class SubscriptionDetailWithTag(
    val category: String,
    val description: String,
    val tag: String
)
