/*
 * Holds a visitor total together with upcoming and currently visiting counts.
 */
package com.privovio.data.models.da

data class VisitorsCount(
    val count: Int,
    val up_coming_count: Int,
    val visiting_count: Int
)
