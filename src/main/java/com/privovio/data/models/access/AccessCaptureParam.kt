/*
 * Pairs a list of unique ids with a single site id.
 */
package com.privovio.data.models.access

data class AccessCaptureParam(
    val unique_ids: List<String>,
    val site_id: String
)
