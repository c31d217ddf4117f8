/*
 * Pairs one department id with one staff id.
 */
package com.privovio.data.models.user

data class JoinDepartmentWithStaff(
    val departmentId: String,
    val staffId: String
) {
    /**
     * Starts at 0 and sits outside the primary constructor, so equals ignores it.
     */
    var id = 0L
}
