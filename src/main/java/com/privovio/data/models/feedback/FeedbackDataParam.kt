/*
 * Pairs a feedback info block with device attributes; either may be null.
 */
package com.privovio.data.models.feedback

data class FeedbackDataParam(
    val info: FeedbackInfoParam? = null,
    val attribute: FeedbackAttrParam? = null
)
