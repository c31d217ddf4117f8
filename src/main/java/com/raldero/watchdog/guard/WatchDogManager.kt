/*
 * Decides whether the app must ask for a PIN or a fingerprint, and opens the matching screen
 * through the Router. A guard applies only while the session is logged in and a PIN is stored.
 * Fingerprint is chosen over PIN when the device has working hardware and enrolled fingerprints
 * and the user's fingerprint setting is on. checkAndLaunchVerify also requires the lock interval
 * to have passed since backgroundTime, while launchVerifyIfNeeded and launchGuard skip that check.
 * launchGuard sets isVerifying, and PinGuardActivity clears it when verification ends.
 */
package com.raldero.watchdog.guard

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.core.router.Router
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.raldero.watchdog.pref.WatchDogPreference
import com.privovio.basebusiness.permission3.SessionManager
import javax.inject.Inject

class WatchDogManager @Inject constructor(
    private val context: Context,
    accoutManager: SessionManager,
    private val watchDogPreference: WatchDogPreference
) {

    private var verifying = false
    var isVerifying: Boolean
        get() = verifying
        set(verifying) {
            this.verifying = verifying
        }

    /**
     * The fingerprint path needs both usable device fingerprints and the logged-in user's opt-in.
     */
    private val isGuardEnabled: Boolean
        get() {
            return isDeviceSecure && isFingerprintGuardActive
        }

    val isDeviceSecure: Boolean
        get() {
            // A new FingerprintIdentify is created and initialised on every read, so each check
            // queries the device afresh.
            val checker = FingerprintIdentify(context)
            checker.init()
            checker.setSupportAndroidL(true)
            return (checker.isHardwareEnable()
                    && checker.isRegisteredFingerprint()
                    && checker.isFingerprintEnable())
        }

    val isFingerprintGuardActive: Boolean
        get() = accountManager.isLoggedIn()
                && watchDogPreference.isFingerprintEnabled

    private val isPinGuardNeeded: Boolean
        get() = isPinSet

    val isPinSet: Boolean
        get() = accountManager.isLoggedIn() && !TextUtils.isEmpty(watchDogPreference.pinCode)

    private val accountManager: SessionManager = accoutManager


    fun checkAndLaunchVerify(activity: Activity): Boolean {
        // The non-short-circuit `and` evaluates isIntervalExpired even when no PIN is set; both
        // sides are plain reads. The result is returned whether or not a screen was opened.
        val needVerify = isPinGuardNeeded and isIntervalExpired
        if (needVerify) {
            // Fingerprint wins when both guards are available. The PIN-only path passes verify
            // type 4, which PinGuardActivity treats as another-account mode and follows with /main
            // on success.
            if (isGuardEnabled) {
                Router.build("/watch_dog").apply {
                    withBoolean("EXTRA_IS_LAUNCH", true)
                    navigate(activity)
                }
            } else if (isPinSet) {
                Router.build("/watch_dog").apply {
                    withInt("EXTRA_VERIFY_TYPE", 4)
                    navigate(activity)
                }
            }
        }
        return needVerify
    }

    /**
     * The elapsed time is not checked here, and the given interval is forwarded to the verify
     * screen. Request code 996 lets the caller match the result. PIN type 1 makes PinGuardActivity
     * store that interval on success.
     */
    fun launchVerifyIfNeeded(activity: Context, interval: Long) {
        if (!isPinGuardNeeded) return
        if (isGuardEnabled) {
            Router.build("/fingerpring_verify").apply {
                withInt("EXTRA_MODE", 2)
                withLong("EXTRA_INTERVAL", interval)
                withRequestCode(996)
                navigate(activity)
            }
        } else if (isPinSet) {
            Router.build("/pin_verify").apply {
                withBoolean("EXTRA_BACK_FORWARD", true)
                withInt("EXTRA_VERIFY_TYPE", 1)
                withLong("EXTRA_GUARD_INVERTAL", interval)
                withRequestCode(996)
                navigate(activity)
            }
        }
    }

    val isIntervalExpired: Boolean
        get() {
            val interval = watchDogPreference.interval
            // An interval of 0 means verify on every check. For example, an interval of 30000 with
            // backgroundTime 40000 ms ago gives true. A backgroundTime still at its default of 0
            // also gives true for any realistic interval.
            return if (interval == 0L) true else System.currentTimeMillis() - watchDogPreference.backgroundTime > interval
        }

    fun launchGuard(activity: Activity) {
        if (!isPinGuardNeeded) return
        if (isGuardEnabled) {
            // The flag is set before navigating, so other code can see that a guard screen is
            // being opened.
            isVerifying = true
            Router.build("/watch_dog")
                .navigate(activity);
        } else if (isPinSet) {
            isVerifying = true
            Router.build("/pin_guard")
                .navigate(activity);
        }
    }


}
