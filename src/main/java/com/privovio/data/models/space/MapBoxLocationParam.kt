/*
 * Immutable container that pairs a type, query terms and attribution with a list of Feature
 * entries.
 */
package com.privovio.data.models.space

data class MapBoxLocationParam(
    val type: String,
    val query: List<String>,
    val features: List<Feature>,
    val attribution: String
)
