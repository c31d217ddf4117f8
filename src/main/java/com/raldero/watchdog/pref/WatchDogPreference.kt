/*
 * Persists the watchdog settings in a PrefsStore named watchdog: the lock interval, the time the
 * app went to background, the fingerprint flag, the PIN and the tip flag. The PIN is stored as
 * Gson JSON of a PinInfo that also holds the current account's email and company domain. Reading
 * parses that JSON back and yields an empty PIN when nothing parsable is stored.
 */
package com.raldero.watchdog.pref

import android.content.Context
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.watchdog.PinInfo
import javax.inject.Inject

class WatchDogPreference @Inject constructor(
    context: Context,
    private val gson: Gson,
    private val accountManager: SessionManager
) : PrefsStore(context, "watchdog", true) {

    var interval: Long
        set(value) {
            // commit writes synchronously, so a read straight afterwards sees the new value; only
            // isPinTipDisabled uses the asynchronous apply.
            preferences.edit().putLong(KEY_INTERVAL, value).commit()
        }
        get() = preferences.getLong(KEY_INTERVAL, 0L)

    var backgroundTime: Long
        set(value) {
            preferences.edit().putLong(KEY_BACKGROUND_TIME, value).commit()
        }
        get() = preferences.getLong(KEY_BACKGROUND_TIME, 0)

    var isFingerprintEnabled: Boolean
        set(value) {
            preferences.edit().putBoolean(KEY_FINGER_PRINT, value).commit()
        }
        get() = preferences.getBoolean(KEY_FINGER_PRINT, false)

    val pinInfo: PinInfo?
        get() {
            val response = preferences.getString(KEY_PIN_CODE, "")
            // Gson returns null for an empty string and parse errors are caught, so a missing or
            // corrupt entry gives null.
            val pinInfoResponse = try {
                gson.fromJson(response, PinInfo::class.java)
            } catch (e: Exception) {
                null
            }

            return pinInfoResponse
        }

    var pinCode: String
        get() = pinInfo?.pinCode ?: ""
        set(code) {
            // An empty code stores an empty string, which reads back as no PIN and turns both
            // guards off in WatchDogManager.
            val info = if (code.isNotEmpty()) {
                gson.toJson(
                    PinInfo(
                        accountManager.email2,
                        accountManager.currentCompany?.domain,
                        code
                    )
                )
            } else {
                ""
            }
            preferences.edit()
                .putString(KEY_PIN_CODE, info)
                .commit()
        }

    var isPinTipDisabled: Boolean
        get() = preferences.getBoolean(KEY_DISABLE_PIN_SET_TIP, false)
        set(value) {
            preferences.edit().putBoolean(KEY_DISABLE_PIN_SET_TIP, value).apply()
        }

    fun reset() {
        // After clear(), each field is written back to its default explicitly through the setters.
        clear()
        pinCode = ""
        interval = 0
        backgroundTime = 0
        isFingerprintEnabled = false
        isPinTipDisabled = false
    }

    fun toggleFingerprint() {
        isFingerprintEnabled = !isFingerprintEnabled
    }

    companion object {
        private const val KEY_INTERVAL = "KEY_INTERVAL"
        private const val KEY_BACKGROUND_TIME = "KEY_BACKGROUND_TIME"
        private const val KEY_PIN_CODE = "KEY_PIN_CODE"
        private const val KEY_FINGER_PRINT = "KEY_FINGER_PRINT"
        private const val KEY_DISABLE_PIN_SET_TIP = "KEY_DISABLE_PIN_SET_TIP"
    }
}
