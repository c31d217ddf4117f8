/*
 * Builds a WifiConnectorImpl from context, which must be assigned before create.
 */
package com.privovio.network.wifi

import android.content.Context

class WifiConnectorFactory {
    lateinit var context: Context

    fun create(): WifiConnector {
        return WifiConnectorImpl(context)
    }
}
