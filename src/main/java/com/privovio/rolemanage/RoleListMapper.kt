/*
 * Strips the RxCache CacheResult wrapper from the full role list, so callers get just the
 * JsonResult payload it carries.
 */
package com.privovio.rolemanage

import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.Role
import io.reactivex.functions.Function

object RoleListMapper : Function<com.zchu.rxcache.data.CacheResult<JsonResult<List<Role>>>, JsonResult<List<Role>>> {
    override fun apply(it: com.zchu.rxcache.data.CacheResult<JsonResult<List<Role>>>): JsonResult<List<Role>> {
        return it.data
    }
}
