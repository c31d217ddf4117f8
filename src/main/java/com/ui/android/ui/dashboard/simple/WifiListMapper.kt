/*
 * Unwraps the Wi-Fi list from a paged JSON result for an Rx map step; null data becomes an empty
 * list and other page fields are not carried over.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.network.WifiInfo
import io.reactivex.functions.Function

object WifiListMapper : Function<JsonPageResult<List<WifiInfo>>, List<WifiInfo>> {

    override fun apply(it: JsonPageResult<List<WifiInfo>>): List<WifiInfo> {
        return it.data ?: emptyList()
    }
}
