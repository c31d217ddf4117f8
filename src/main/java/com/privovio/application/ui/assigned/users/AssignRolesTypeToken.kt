/*
 * Gson type token for ArrayList<String>, used to parse the selected role ids that are passed to
 * the assign page.
 */
package com.privovio.application.ui.assigned.users

import com.google.gson.reflect.TypeToken

internal class AssignRolesTypeToken : TypeToken<ArrayList<String>>()
