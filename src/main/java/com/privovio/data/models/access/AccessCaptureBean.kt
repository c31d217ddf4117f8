/*
 * Wraps a list of capture info entries in one payload field.
 */
package com.privovio.data.models.access

data class AccessCaptureBean(
    val payload: List<AccessCaptureInfoBean>
)
