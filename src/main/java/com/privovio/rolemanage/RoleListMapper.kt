package com.privovio.rolemanage

import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.Role
import m.a.b0.f_2

/**
 * Unwraps the cached full role entry into its plain result.
 */
object RoleListMapper : f_2<h.p.c.e.a<JsonResult<List<Role>>>, JsonResult<List<Role>>> {
    override fun apply(it: h.p.c.e.a<JsonResult<List<Role>>>): JsonResult<List<Role>> {
        return it.a()
    }
}
