/*
 * Pairs a list of user ids with a new and an old department id; no field is nullable.
 */
package com.privovio.data.models.user

data class UserGroupParam(
    val new_department_id: String,
    val old_department_id: String,
    val user_ids: List<String>
)
