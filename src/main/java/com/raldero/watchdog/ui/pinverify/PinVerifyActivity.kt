/*
 * Checks a PIN entered on an on-screen keypad against the stored PIN, runs an action chosen by
 * verifyType, and then closes the screen. Keypad callbacks add digits to or remove digits from the
 * PinEditText, and its completion listener does the comparison. Types 2 and 4 are account checks:
 * they allow five wrong entries, and both the fifth wrong entry and the switch-account dialog
 * clear the manager's verifying flag, post a Flag event and close. The bottom link either offers
 * that switch or sends the user to the password screen with a mapped type and the guard interval.
 */
package com.raldero.watchdog.ui.pinverify

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.mvp.MvpActivity
import app.core.router.Router
import com.raldero.watchdog.R
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.raldero.watchdog.guard.WatchDogManager
import com.raldero.watchdog.pref.WatchDogPreference
import com.raldero.watchdog.widget.PinEditText
import com.raldero.watchdog.widget.PinKeyBoard
import com.privovio.basebusiness.model.Flag
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class PinVerifyActivity : MvpActivity<PinVerifyPresenter>(), PinVerifyView,
    PinKeyBoard.KeyboardCallback {
    /**
     * When false, back presses are swallowed and the up button and swipe-back are turned off, so
     * the user can leave only by verifying or by using the bottom link.
     */
    @Inject
    @JvmField
    var backForward = false

    /**
     * Stored as the preference interval on a type-1 success, and passed on unchanged to the
     * password screen.
     */
    @Inject
    @JvmField
    var guardInterval: Long = 0L

    /**
     * Selects the action taken on success; 2 and 4 also make this an account check with an attempt
     * limit.
     */
    @Inject
    @JvmField
    var verifyType = 2

    /**
     * Counts mismatched PINs for this instance and feeds the remaining-attempts text, e.g. after 2
     * wrong entries it shows 5 - 2 = 3.
     */
    var wrongCount = 0

    @Inject
    lateinit var watchDogPerference: WatchDogPreference

    @Inject
    lateinit var watchDogManager: WatchDogManager

    /**
     * Without a call to super the press does nothing, which keeps the screen open when backForward
     * is false.
     */
    override fun onBackPressed() {
        if (backForward) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(backForward)
        setSwipeBackEnable(backForward)
        // Routes digit and delete presses to onSelect and onDelete.
        findViewById<PinKeyBoard>(R.id.pinKeyBoard).mCallback = this
        findViewById<PinEditText>(R.id.pinCodeEt).listener = (object :
            PinEditText.PasswordListener {
            override fun onPasswordComplete(password: String) {
                Log.d("wys", "pin input complete")
                if (password == watchDogPerference.pinCode) {
                    // After the type-specific step, the screen finishes whatever the type; a type
                    // not listed here only finishes.
                    when (verifyType) {
                        0 -> {
                            watchDogPerference.reset()
                        }
                        1 -> {
                            watchDogPerference.interval = guardInterval
                            disableWatchDogIfEnabled()
                        }
                        2 -> {
                            // Account checks clear the manager's verifying flag once the PIN
                            // matches.
                            watchDogManager.isVerifying = false
                            disableWatchDogIfEnabled()
                        }
                        3 -> {
                            disableWatchDogIfEnabled()
                            // Fingerprint may already have been turned off for an insecure device
                            // before the fingerprint screen opens in mode 1 with request code 995.
                            val request = Router.build("/fingerpring_verify")
                            request.withInt("EXTRA_MODE", 1)
                            request.withRequestCode(995)
                            request.navigate(this@PinVerifyActivity)
                        }
                        4 -> {
                            watchDogManager.isVerifying = false
                            disableWatchDogIfEnabled()
                            // Type 4 also opens the main route before this screen finishes.
                            Router.build("/main").navigate(this@PinVerifyActivity)
                        }
                        5 -> {
                            watchDogPerference.isFingerprintEnabled = false
                        }
                    }
                    finish()
                } else {
                    wrongCount++
                    if (wrongCount == 5 && isAccountVerify) {
                        watchDogManager.isVerifying = false
                        EventBus.getDefault().post(Flag())
                        finish()
                    } else {
                        // Shows the error and clears the input so that the next attempt starts
                        // empty.
                        updateVerifyError(true)
                        findViewById<PinEditText>(R.id.pinCodeEt).reset()
                    }
                }
            }
        })
        findViewById<TextView>(R.id.tvAnotherAccount).setOnClickListener {
            // In account checks the link switches accounts; otherwise it opens the password check.
            if (isAccountVerify) {
                openSwitchAccountDialog()
            } else {
                // Only these types are passed on to the password screen, the rest fall back to 0
                val pswVerifyType = when (verifyType) {
                    1 -> {
                        1
                    }
                    3 -> {
                        3
                    }
                    5 -> {
                        5
                    }
                    else -> {
                        0
                    }
                }
                // Finishes after navigating, so the PIN screen is not left under the password
                // screen.
                val request = Router.build("/psw_verify")
                request.withInt("EXTRA_VERIFY_TYPE", pswVerifyType)
                request.withLong("EXTRA_GUARD_INVERTAL", guardInterval)
                request.navigate(this@PinVerifyActivity)
                finish()
            }
        }
        // The label follows the same isAccountVerify choice as the click handler above.
        findViewById<TextView>(R.id.tvAnotherAccount).setText(
            if (isAccountVerify) R.string.watch_dog_another_account else R.string.watch_dog_use_password
        )
    }

    /**
     * Confirming clears the verifying flag, finishes and posts a Flag event; cancelling only
     * dismisses the dialog.
     */
    private fun openSwitchAccountDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.pin_code_confirm_switch_account_title)
        builder.setMessage(R.string.pin_code_confirm_switch_account)
        builder.setNegativeButton(R.string.uum_cancel, null)
        builder.setPositiveButton(R.string.uum_confirm) { _, _ ->
            watchDogManager.isVerifying = false
            finish()
            EventBus.getDefault().post(Flag())
        }
        builder.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pin_verify
    }

    override fun initLayout() {
        // Fills the injected fields from the component provider.
        WatchDogComponentProvider.inject(this)
    }

    override fun onSelect(num: String) {
        Log.d("wys", "inputNum")
        findViewById<PinEditText>(R.id.pinCodeEt).addDigit(num)
    }

    override fun onDelete() {
        Log.d("wys", "onDelNum:")
        findViewById<PinEditText>(R.id.pinCodeEt).deleteDigit()
    }

    /**
     * True for verify types 2 and 4.
     */
    private val isAccountVerify: Boolean
        get() = verifyType == 2 || verifyType == 4

    /**
     * Account checks show how many attempts remain, other types show a fixed error; with isError
     * false the tip is hidden but keeps its space.
     */
    private fun updateVerifyError(isError: Boolean) {
        findViewById<TextView>(R.id.tvHint).setText(R.string.pin_code_verify)
        if (isError) {
            if (isAccountVerify) {
                findViewById<TextView>(R.id.tvErrorTip).text =
                    getString(R.string.pin_code_verify_wrong_error, 5 - wrongCount)
            } else {
                findViewById<TextView>(R.id.tvErrorTip).setText(R.string.watchdog_pin_code_error)
            }
            findViewById<TextView>(R.id.tvErrorTip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvErrorTip).visibility = View.INVISIBLE
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Returns true and turns fingerprint off when the manager reports the device as not secure,
     * and returns false otherwise.
     */
    private fun disableWatchDogIfEnabled(): Boolean {
        return if (!watchDogManager.isDeviceSecure) {
            watchDogPerference.isFingerprintEnabled = false
            true
        } else {
            false
        }
    }
}
