/*
 * Gson TypeToken for List<VpnUser>, used when getVpnUsers reads its cached list.
 */
package com.privovio.network.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.network.VpnUser

class VpnUserListType : TypeToken<List<VpnUser>>()
