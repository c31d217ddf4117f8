package com.privovio.network.ui.wifi.select.search

/**
 * Marker type with no members; SelectUserFragment holds an instance as host.
 */
interface SelectUserHost
