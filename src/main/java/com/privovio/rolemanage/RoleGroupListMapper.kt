/*
 * Unwraps the cached role-group list: RxCache emits a CacheResult wrapper, and this mapper hands
 * callers only the JsonResult payload inside it.
 */
package com.privovio.rolemanage

import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.RoleGroup
import io.reactivex.functions.Function

object RoleGroupListMapper : Function<com.zchu.rxcache.data.CacheResult<JsonResult<List<RoleGroup>>>, JsonResult<List<RoleGroup>>> {
    override fun apply(it: com.zchu.rxcache.data.CacheResult<JsonResult<List<RoleGroup>>>): JsonResult<List<RoleGroup>> {
        return it.data
    }
}
