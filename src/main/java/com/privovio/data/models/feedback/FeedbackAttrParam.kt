/*
 * Optional device and app version attributes for feedback, each defaulting to null.
 */
package com.privovio.data.models.feedback

data class FeedbackAttrParam(
    val systemVersion: String? = null,
    val appVersion: String? = null,
    val clientModel: String? = null
)
