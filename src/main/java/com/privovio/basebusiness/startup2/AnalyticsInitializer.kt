/*
 * Sets up the router at startup. A logger forwards router errors to Crashlytics, log and debug
 * output are turned off, and the router is initialised with the application context and a global
 * error callback. Then lazyInit runs as a bolts background task.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovio.basebusiness.router.RouteErrorHandler
import com.privovio.basebusiness.scheduling.Initializer
import app.common.route.core.RouteLog
import app.core.router.Router
import timber.log.Timber
import java.util.concurrent.Callable

class AnalyticsInitializer : Initializer {
    override fun initialize(applicaton: Application) {
        RouteLog.setLogger(ExceptionReporter())
        RouteLog.setEnableLog(false)
        RouteLog.setEnableDebug(false)
        Router.init(applicaton.applicationContext)
        Router.setGlobalCallback(RouteErrorHandler.INSTANCE)
        // Queued only after init and the global callback are set in this method, and it runs off
        // the calling thread.
        bolts.Task.callInBackground(AnalyticsInitTask)

    }

    class ExceptionReporter : RouteLog.Logger() {
        /**
         * Any Exception from Crashlytics is caught and only noted through Timber, so a failed
         * report does not reach the router code that raised the error.
         */
        override fun handleError(thr: Throwable) {
            super.handleError(thr)
            try {
                FirebaseCrashlytics.getInstance().recordException(thr)
            } catch (e: Exception) {
                Timber.i("try to send log to firebase,but it isn't init,firebase will init when login succeed ")
            }
        }
    }
    /**
     * Runs Router.lazyInit() through bolts.Task.c; returns null because the result is unused.
     */
    object AnalyticsInitTask : Callable<Void?> {
        override fun call(): Void? {
            Router.lazyInit()
            return null
        }
    }

}
