/*
 * Nullable feedback message and impact fields, plus company, user, client and platform
 * identifiers.
 */
package com.privovio.data.models.feedback

data class FeedbackInfoParam(
    val companyId: String? = null,
    val userId: String? = null,
    val client: String? = null,
    val platform: String? = null,
    val message: String? = null,
    val impact: String? = null
)
