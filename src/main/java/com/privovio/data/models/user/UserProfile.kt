/*
 * Holds optional user profile text fields, each of which may be null.
 */
package com.privovio.data.models.user

/**
 * Every parameter defaults to null, so callers can pass any named subset, and UserProfile() builds
 * an empty profile.
 */
data class UserProfile (
    val alias: String? = null,
    val areaCode: String? = null,
    val avatar: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val jobTitle: String? = null,
    val lastName: String? = null,
    val locationId: String? = null,
    val locationName: String? = null,
    val login: String? = null,
    val phone: String? = null,
    val whatIDo: String? = null,
)
