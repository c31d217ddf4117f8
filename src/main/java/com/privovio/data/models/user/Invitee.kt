/*
 * Holds the name and email of one invited person, all as required non-null strings.
 */
package com.privovio.data.models.user

data class Invitee(
    val email: String,
    val first_name: String,
    val last_name: String
)
