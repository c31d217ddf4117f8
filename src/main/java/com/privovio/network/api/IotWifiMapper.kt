package com.privovio.network.api

import com.privovio.data.models.JsonPageResult
import com.privovio.network.repository.models.IotWifi
import io.reactivex.functions.Function
import java.util.NoSuchElementException

/**
 * Only the first Wi-Fi of the page is used; extra entries are dropped.
 */
object IotWifiMapper : Function<h.p.c.e.a<JsonPageResult<List<IotWifi>>>, IotWifi> {
    override fun apply(t: h.p.c.e.a<JsonPageResult<List<IotWifi>>>): IotWifi {
        // A null or empty data list throws NoSuchElementException, which ends the stream with an
        // error.
        return t.a().data?.firstOrNull()?: throw NoSuchElementException()
    }
}
