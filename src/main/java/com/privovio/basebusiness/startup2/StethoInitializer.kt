/*
 * Turns on Stetho only when the HTTP-intercept preference is set, running the setup in a bolts
 * background task. Dumpapp gets the default plugins plus a WifiPlugin, and the WebKit inspector
 * gets the default modules, all built from the application context.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import com.facebook.stetho.DumperPluginsProvider
import com.facebook.stetho.Stetho
import com.facebook.stetho.dumpapp.DumperPlugin
import com.privovio.basebusiness.plugin.WifiPlugin
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.scheduling.Initializer
import java.util.concurrent.Callable

/**
 * 注册http拦截
 */
class StethoInitializer(private val appPreference: AppPreferences) : Initializer {
    override fun initialize(applicaton: Application) {
        // The preference is read once, at the moment initialize runs.
        if (appPreference.isInterceptHttp()) {
            bolts.Task.callInBackground(StethoInitTask(applicaton))
        }
    }

    class StethoInitTask(private val app: Application) : Callable<Unit> {
        override fun call() {
            initStetho()
        }

        private fun initStetho() {
            Stetho.initialize(
                Stetho.newInitializerBuilder(app.applicationContext)
                    .enableDumpapp(object : DumperPluginsProvider {
                        // Builds a new plugin list from the default builder on each call, with the
                        // WifiPlugin added before finish().
                        override fun get(): Iterable<DumperPlugin> {
                            val dumperPluginsBuilder =
                                Stetho.DefaultDumperPluginsBuilder(app.applicationContext)
                            return dumperPluginsBuilder.provide(WifiPlugin(app)).finish()
                        }
                    })
                    .enableWebKitInspector(
                        Stetho.defaultInspectorModulesProvider(app.applicationContext)
                    )
                    .build()
            )
        }

    }
}
