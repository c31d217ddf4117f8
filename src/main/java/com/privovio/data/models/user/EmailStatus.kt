/*
 * Gives the verification state of an email; each constant carries its string form in value.
 */
package com.privovio.data.models.user

enum class EmailStatus(val value: String) {
    VERIFIED("VERIFIED"),
    UNVERIFIED("UNVERIFIED");
}
