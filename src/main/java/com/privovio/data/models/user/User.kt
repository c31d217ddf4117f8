/*
 * Groups a user's timestamps, status, credentials and profile; every field is nullable and
 * defaults to null, so any subset can be set.
 */
package com.privovio.data.models.user

data class User(
    val activated: String? = null,
    val created: String? = null,
    val credentials: UserCredentials? = null,
    val id: String? = null,
    val lastLogin: String? = null,
    val lastUpdated: String? = null,
    val passwordChanged: String? = null,
    val profile: UserProfile? = null,
    val status: String? = null,
    val statusChanged: String? = null,
    val transitioningToStatus: UserStatus? = null
)
