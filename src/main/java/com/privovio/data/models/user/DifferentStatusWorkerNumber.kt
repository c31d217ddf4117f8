/*
 * Holds worker counts per status, with snake_case property names that Gson matches by field name,
 * plus a string-keyed count map.
 */
package com.privovio.data.models.user

data class DifferentStatusWorkerNumber(
    val assigned_number: Int,
    val department_number: Int,
    val idp_number: Int,
    val resign_number: Int,
    val unapproved_number: Int,
    val unassigned_number: Int,
    val user_stats_statistics: HashMap<String, Int>,
)
