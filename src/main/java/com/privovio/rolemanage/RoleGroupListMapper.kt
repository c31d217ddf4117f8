package com.privovio.rolemanage

import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.RoleGroup
import m.a.b0.f_2

/**
 * Unwraps a cached role group entry by returning only its stored result.
 */
object RoleGroupListMapper : f_2<h.p.c.e.a<JsonResult<List<RoleGroup>>>, JsonResult<List<RoleGroup>>> {
    override fun apply(it: h.p.c.e.a<JsonResult<List<RoleGroup>>>): JsonResult<List<RoleGroup>> {
        return it.a()
    }
}
