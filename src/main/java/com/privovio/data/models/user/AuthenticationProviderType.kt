/*
 * Lists six provider kinds, each carrying a value string identical to its constant name.
 */
package com.privovio.data.models.user

enum class AuthenticationProviderType(val value: String) {

    UID("UID"),
    ACTIVE_DIRECTORY("ACTIVE_DIRECTORY"),
    LDAP("LDAP"),
    SOCIAL("SOCIAL"),
    IMPORT("IMPORT"),
    FEDERATION("FEDERATION")

}
