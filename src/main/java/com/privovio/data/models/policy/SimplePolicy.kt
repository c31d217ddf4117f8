/*
 * Holds a policy with each list kept as plain strings; unlike the other models here, it is not
 * Parcelable.
 */
package com.privovio.data.models.policy

data class SimplePolicy(
    val attributes: List<String>,
    val conditions: List<String>,
    val name: String,
    val scopes: List<String>,
    val subjects: List<String>,
    val tag: String,
    val unique_id: String,
    val unique_key: String
)
