/*
 * Starts logging on a bolts background thread. LoggerInitTask sets the log folder and logger
 * factory, gets a persistent logger, and plants a Timber tree that copies messages above DEBUG to
 * Crashlytics. It then initialises two SDKs and installs a crash handler that logs the stack trace
 * before passing the crash to the handler it replaced.
 */
package com.privovio.basebusiness.startup2

import android.app.Application
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.scheduling.Initializer
import com.privovio.basebusiness.startup.SdkInitializer
import com.privovio.basebusiness.startup.StatAnalytics
import app.core.log.AnalyticsTracker
import app.core.log.LogConfig
import timber.log.Timber
import java.util.concurrent.Callable

class CrashReportInitializer : Initializer {

    override fun initialize(applicaton: Application) {
        // The logging setup is handed to bolts.Task.callInBackground as a Callable rather than run inline here.
        bolts.Task.callInBackground(LoggerInitTask(applicaton))
    }

    class LoggerInitTask(private val app: Application) : Callable<Unit> {

        override fun call() {
            initLogging()
        }

        /**
         * The folder and factory are set before getLogger is called in this method, and the
         * tracker created here is shared by the Timber tree and the crash handler.
         */
        private fun initLogging() {
            LogConfig.getInstance().setLogFolder(AppUtils.getUidLogPath(app))
            AnalyticsTracker.getInstance().setLoggerFactory(LoggerFactory)
            val tracker = AnalyticsTracker.getInstance().getLogger("persistent", "LoggerInitialzer")
            tracker.info(" AppCreated versionName 0.45.2, versionCode 1884 ")
            // 把timber的log转给firebase记录
            Timber.plant(FirebaseLogTree(tracker))
            SdkInitializer.init(app)
            StatAnalytics.init(app)
            // The current handler is read before it is replaced so the new one can chain to it. It
            // may be null.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(tracker, previousHandler))
        }

        class FirebaseLogTree(private val logger: app.core.log.Logger) : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // VERBOSE and DEBUG are dropped. A Log.INFO message, for example, goes to
                // Crashlytics, and the throwable goes to logger.error, which receives null when
                // none was passed.
                if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                    try {
                        // A failure from Crashlytics is caught and written to the local logger
                        // instead, so logging never throws from here.
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (e: Exception) {
                        logger.info("try to send log to firebase,but it isn't init,firebase will init when login succeed ")
                    }
                    logger.error(t)
                }
            }
        }

        object LoggerFactory : app.core.log.LoggerFactory {
            /**
             * Builds a new Logger on each call from the given tag and level.
             */
            override fun create(tag: String, arg: app.core.log.Logger.Level): app.core.log.Logger {
                return app.core.log.Logger(tag, arg)
            }

        }

        class CrashLogHandler(
            private val logger: app.core.log.Logger,
            private val previousHandler: Thread.UncaughtExceptionHandler?
        ) : Thread.UncaughtExceptionHandler {
            /**
             * Builds "app.crash, thread_name=<name>, " followed by a newline and the stack trace,
             * and logs it at info level. It then hands the crash to the earlier handler; if there
             * was none, nothing further happens here.
             */
            override fun uncaughtException(t: Thread, e: Throwable) {
                var content = ""
                content += "app.crash, thread_name=" + t.name + ", \n"
                content += Log.getStackTraceString(e)
                logger.info(content)
                previousHandler?.uncaughtException(t, e)

            }


        }
    }
}
