package com.privovio.network.ui.wifi.select.search

/**
 * Marker type with no members; SearchSelectUserFragment holds an instance as host.
 */
interface SelectUserHost
