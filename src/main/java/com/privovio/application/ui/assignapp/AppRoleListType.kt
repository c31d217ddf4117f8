/*
 * Gson type token carrying the full ArrayList<AppRole> type for deserialization.
 */
package com.privovio.application.ui.assignapp

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.idp.AppRole

class AppRoleListType internal constructor() : TypeToken<ArrayList<AppRole>>()
