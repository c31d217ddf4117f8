/*
 * Creates the default RxCache at startup. Entries are stored under the app's external cache
 * directory and converted with the injected Gson.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import com.privovio.basebusiness.scheduling.Initializer
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.diskconverter.GsonDiskConverter

class CacheInitializer(private val gson: com.google.gson.Gson) : Initializer {

    override fun initialize(applicaton: Application) {

        // Configures a builder, then makes the built cache the default one.
        RxCache.Builder().run {
            appVersion(1)
            // On Android, externalCacheDir can be null when external storage is unavailable. It is
            // passed on as is.
            diskDir(applicaton.externalCacheDir)
            diskConverter(GsonDiskConverter(gson))
            setDebug(false)
            RxCache.initializeDefault(build())
        }
    }
}
