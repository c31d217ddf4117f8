/*
 * Immutable record of one feature: ids, query text, place types and names, center coordinates, and
 * an optional context list.
 */
package com.privovio.data.models.space

data class Feature(
    val id: String,
    val query: String,
    val place_type: List<String>,
    val place_name: String,
    val text: String,
    val center: List<Double>,
    val context: List<LocationContext>?
)
