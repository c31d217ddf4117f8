/*
 * Marker interface with no members; WifiConnectorImpl is its implementation.
 */
package com.privovio.network.wifi

interface WifiConnector
