/*
 * Immutable value of four required strings; data-class equality compares all four.
 */
package com.privovio.data.models.space

data class LocationContext(
    val id: String,
    val wikidata: String,
    val text: String,
    val short_code: String
)
