/*
 * Holds target user ids, empty by default, and two optional flags that stay null unless set.
 */
package com.privovio.data.models.user

data class UserLifecycleOperationParam(
    val user_ids: List<String> = emptyList(),
    val send_email: Boolean? = null,
    val temp_password: Boolean? = null
)
