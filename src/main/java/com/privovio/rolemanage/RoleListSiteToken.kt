/*
 * Supplies the generic result type used when caching the site role list.
 */
package com.privovio.rolemanage

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.Role

class RoleListSiteToken : TypeToken<JsonResult<List<Role>>>()
