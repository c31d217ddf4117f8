package com.privovio.basebusiness.startup2

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovio.basebusiness.router.RouteErrorHandler
import com.privovio.basebusiness.scheduling.Initializer
import timber.log.Timber
import java.util.concurrent.Callable

class AnalyticsInitializer : Initializer {
    override fun initialize(applicaton: Application) {
        // Reporter and flags are set before the root handler is created and registered.
        h.q.e.h.c.j(ExceptionReporter())
        h.q.e.h.c.i(false)
        h.q.e.h.c.h(false)
        val rootHandler: h.q.e.h.e_2 = h.q.e.f.a(applicaton.applicationContext)
        rootHandler.o(RouteErrorHandler)
        h.q.e.c.g(rootHandler)
        bolts.Task.c(AnalyticsInitTask)

    }

    class ExceptionReporter : h.q.e.g.f_2() {
        override fun i(thr: Throwable) {
            super.i(thr)
            try {
                // Records to Crashlytics after the superclass handling; failure is only logged
                // through Timber.
                FirebaseCrashlytics.getInstance().recordException(thr)
            } catch (e: Exception) {
                Timber.c("try to send log to firebase,but it isn't init,firebase will init when login succeed ")
            }
        }
    }
    /**
     * Runs h.q.e.c.h() through bolts.Task.c; returns null because the result is unused.
     */
    object AnalyticsInitTask : Callable<Void?> {
        override fun call(): Void? {
            h.q.e.c.h()
            return null
        }
    }

}
