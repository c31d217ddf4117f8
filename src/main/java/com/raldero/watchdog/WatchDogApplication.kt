/*
 * Registers itself as a module and an activity-lifecycle listener, then decides when to show the
 * guard screen as the app moves between background and foreground. Before any activity starts,
 * onCreate must have run and watchdogManager must be injected; otherwise the lateinit access in
 * onActivityStarted throws. ActivityTracker counts started activities: the last stop records the
 * background time and schedules a delayed message, and the next start launches the guard if
 * watchdogManager reports the interval expired. A session change resets the preference.
 */
package com.raldero.watchdog

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.core.log.AnalyticsTracker
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.raldero.watchdog.guard.WatchDogManager
import com.raldero.watchdog.pref.WatchDogPreference
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.SessionManager
import javax.inject.Inject

class WatchDogApplication : BaseModule(), ModuleRegistrar {

    /**
     * Registers the tracker so the host delivers activity callbacks to it.
     */
    override fun initCallbacks(context: Context, lifecycleCallbacks: MutableList<Application.ActivityLifecycleCallbacks>) {
        lifecycleCallbacks.add(activityTracker)
    }

    /**
     * A null list is ignored, leaving this module unregistered.
     */
    override fun initDelegates(context: Context, modules: MutableList<Module>?) {
        modules?.add(this)
    }

    private var lockSettings: SessionManager? = null

    @Inject
    lateinit var watchdogManager: WatchDogManager

    var watchDogPreference: WatchDogPreference? = null
        private set

    private var ownPackage:Boolean = true

    override fun onCreate(application: Application) {
        super.setApplication(application)
        // This runs before any activity callback, so isSplashActivity can read ownPackage.
        ownPackage = isOwnPackage()
        val componentProvider = WatchDogComponentProvider
        componentProvider.init(this)
        val context = application.applicationContext
        initCrashReporter(context)
        createScreenOffFilter()

        lockSettings = componentProvider.getComponent(context).accountManager
        watchDogPreference = componentProvider.getComponent(context).watchDogPreference

        lockSettings?.addListener(object : SessionManager.NoOpSessionListener() {
            override fun onSessionChanged(sessionId: Boolean) {
                // Any session change resets the stored preference.
                watchDogPreference?.reset()
            }
        })
    }

    override fun onTerminate(application: Application) {
    }

    /**
     * Despite its name, this sets up a FingerprintIdentify instance and resumes identification.
     */
    private fun initCrashReporter(context: Context) {
        val checker = FingerprintIdentify(context)
        checker.init()
        checker.setSupportAndroidL(true)
        checker.resumeIdentify()
    }

    /**
     * Moving from one activity to the next starts the new one before stopping the old, so the
     * count goes 1, 2, 1 and never reaches 0.
     */
    var startedCount = 0
    /**
     * Starts true, so the first counted start after launch is treated as a return from background.
     */
    var isInBackground = true
    val lockHandler: Handler = MessageHandler()

    private val activityTracker = ActivityTracker()

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {
            // Skipped activities change neither the count nor the background state.
            if (isSplashActivity(activity)) return
            startedCount++
            if (isInBackground) {
                isInBackground = false
                // Drops the message scheduled when the app went to the background.
                lockHandler.removeCallbacksAndMessages(null)
                // Excluding the guard screens keeps the guard from being launched over itself.
                if (watchdogManager.isIntervalExpired && isNotLockActivity(activity)) {
                    watchdogManager.launchGuard(activity)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStopped(activity: Activity) {
            if (isSplashActivity(activity)) return
            startedCount--
            if (startedCount == 0) {
                logger.info(" watchDogPreference is null:${watchDogPreference == null}")
                isInBackground = true
                watchDogPreference?. run {
                    backgroundTime = System.currentTimeMillis()
                }
                lockHandler.removeCallbacksAndMessages(null)
                // The delay is the preference interval; if the preference is null, the delay is 0.
                lockHandler.sendEmptyMessageDelayed(0, watchDogPreference?.interval ?: 0)
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}
    }

    class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
            }
        }
    }

    /**
     * Returns false for the three guard screens, matched by class name.
     */
    private fun isNotLockActivity(activity: Activity): Boolean {
        if (Class.forName("com.raldero.watchdog.ui.watchdog.WatchDogActivity").isInstance(activity)) {
            return false
        }

        if (Class.forName("com.raldero.watchdog.ui.fingerprintverify.FingerPrintVerifyActivity").isInstance(activity)) {
            return false
        }
        if (Class.forName("com.raldero.watchdog.ui.pinguard.PinGuardActivity").isInstance(activity)) {
            return false
        }
        return true
    }

    private fun createScreenOffFilter() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
    }

    private fun isSplashActivity(activity: Activity):Boolean {
        return try {
            val splashClass = Class.forName("com.ui.android.ui.splash.SplashActivity")
            // The splash is only skipped when running outside the "com.raldero.watchdog" process; a
            // missing class counts as not splash.
            !ownPackage && splashClass.isInstance(activity)
        } catch (e:ClassNotFoundException) {
            false
        }
    }

    private fun isOwnPackage(): Boolean {
        val process = AppUtils.getCurrentProcessName(getApplicationContext())
        // Compares the running process name with the main package name.
        return process == "com.raldero.watchdog"
    }

    companion object {
        private val logger = AnalyticsTracker.getInstance().getLogger("ui", "WatchDogApplication")

    }

}
