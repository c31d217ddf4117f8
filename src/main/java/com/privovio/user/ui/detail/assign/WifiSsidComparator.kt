/*
 * Orders WifiInfo items by SSID in natural ascending order behind a generic Comparator.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.network.WifiInfo

class WifiSsidComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any element that is not a WifiInfo throws ClassCastException here.
        val first = (o1 as WifiInfo).ssid
        val second = (o2 as WifiInfo).ssid
        return compareValues(first, second)
    }

}
