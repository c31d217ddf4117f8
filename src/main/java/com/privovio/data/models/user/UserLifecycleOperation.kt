/*
 * Lists user lifecycle operations, each with a lowercase value string; for example, RESET_PASSWORD
 * has the value reset_password.
 */
package com.privovio.data.models.user

enum class UserLifecycleOperation(val value: String) {
    SUSPEND("suspend"),
    UNSUSPEND("unsuspend"),
    ACTIVATE("activate"),
    UNLOCK("unlock"),
    RESET_PASSWORD("reset_password"),
    EXPIRE_PASSWORD("expire_password"),
    DELETE("delete"),
    DEACTIVATE("deactivate")
}
