/*
 * Picks the first IotWifi of a cached page for getIotWifi; null or empty data throws
 * NoSuchElementException, which map delivers downstream as onError.
 */
package com.privovio.network.api

import com.privovio.data.models.JsonPageResult
import com.privovio.network.repository.models.IotWifi
import com.zchu.rxcache.data.CacheResult
import io.reactivex.functions.Function
import java.util.NoSuchElementException

object IotWifiMapper : Function<CacheResult<JsonPageResult<List<IotWifi>>>, IotWifi> {
    override fun apply(t: CacheResult<JsonPageResult<List<IotWifi>>>): IotWifi {
        return t.data.data?.firstOrNull()?: throw NoSuchElementException()
    }
}
