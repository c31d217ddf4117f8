/*
 * Gson TypeToken for JsonPageResult<List<IotWifi>>, the generic type getIotWifi caches and
 * restores.
 */
package com.privovio.network.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.JsonPageResult
import com.privovio.network.repository.models.IotWifi

class IotWifiType : TypeToken<JsonPageResult<List<IotWifi>>>()
