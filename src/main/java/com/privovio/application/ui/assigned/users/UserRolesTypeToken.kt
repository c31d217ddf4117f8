/*
 * Gson type token for ArrayList<String>, used by buildRoleNames to parse JSON role-id arrays.
 */
package com.privovio.application.ui.assigned.users

import com.google.gson.reflect.TypeToken

internal class UserRolesTypeToken : TypeToken<ArrayList<String>>()
