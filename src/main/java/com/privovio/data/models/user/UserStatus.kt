package com.privovio.data.models.user

/**
 * value holds the wire string, equal to the constant name (UserActionHelper reads a status back
 * with valueOf). ALL is the no-filter choice of the status list, so its value is empty.
 */
enum class UserStatus(val value: String) {
    ALL(""),
    ACTIVE("ACTIVE"),
    STAGED("STAGED"),
    PROVISIONED("PROVISIONED"),
    RECOVERY("RECOVERY"),
    PASSWORD_EXPIRED("PASSWORD_EXPIRED"),
    LOCKED_OUT("LOCKED_OUT"),
    SUSPENDED("SUSPENDED"),
    DEPROVISIONING("DEPROVISIONING"),
    DEPROVISIONED("DEPROVISIONED"),
    PENDING("PENDING");
}
