/*
 * Gives Gson the full generic type of a role-group list result.
 */
package com.privovio.rolemanage

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.RoleGroup

class RoleGroupListToken : TypeToken<JsonResult<List<RoleGroup>>>()
