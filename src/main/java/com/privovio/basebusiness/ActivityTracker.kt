/*
 * Tracks the app's activities and whether it is in the foreground, once registered as activity
 * lifecycle callbacks. Created activities are appended and destroyed ones removed, so the list
 * runs from oldest to newest. Any activity start sets the foreground flag to true, and each stop
 * recomputes it through ActivityManager. setApplication must be called first, or that check yields
 * null and isInForeground reports false.
 */
package com.privovio.basebusiness

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep the list from holding finished activities alive; the last entry is the
     * most recently created.
     */
    private val activities = ArrayList<WeakReference<Activity>>()

    private var application: Application? = null

    /**
     * Nullable because it takes checkAppInForeground's result, which is null without an
     * application; isInForeground treats null as false.
     */
    private var inForeground: Boolean? = true

    private fun addActivity(activity: Activity?) {
        if (activity != null) {
            val weakActivity = WeakReference<Activity>(activity)
            activities.add(weakActivity)
        }
    }

    private fun removeActivity(activity: Activity?) {
        for (weak in activities) {
            if (weak.get() == activity) {
                // Breaking right after the removal stops the loop from going on over the changed
                // list; only the first match is removed.
                activities.remove(weak)
                break
            }
        }
    }

    fun finishAllActivities() {
        for (weak in activities) {
            weak.get()?.finish()
        }
        // Cleared after finishing, so the destroy callbacks that follow find nothing left to
        // remove.
        activities.clear()
    }

    fun exitApp() {
        finishAllActivities()
        Process.killProcess(Process.myPid())
    }

    fun getTopActivity(): Activity? {
        // Null when nothing is tracked or the newest activity has already been garbage-collected.
        return activities.lastOrNull()?.get()
    }

    fun isInForeground(): Boolean {
        return inForeground == true
    }

    fun checkAppInForeground(application: Application?): Boolean? {
        if (application == null) return null
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val currProcessName = application.applicationInfo.processName
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.runningAppProcesses
        for (appProcess in appProcesses) {
            if (appProcess.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == currProcessName
            ) {
                return true
            }
        }
        return false
    }

    fun setApplication(application: Application?) {
        this.application = application
    }

    /**
     * Back to the state of a fresh start (treated as in the foreground); called when a new
     * session begins.  [shell]
     */
    fun reset() {
        inForeground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        inForeground = true
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        inForeground = checkAppInForeground(application)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }
}
