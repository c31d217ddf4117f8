/*
 * Full-screen PIN entry that checks the typed code against the stored PIN and then acts according
 * to a verify type taken from the launch intent. PinKeyBoard digits feed PinEditText, and its
 * completion callback does the comparison. On a match, the type decides what to update before the
 * screen finishes; on a mismatch, the error count grows. Types 2 and 4 form another-account mode,
 * where five misses or the switch link post a Flag event and close the screen. The other types
 * offer password verification instead.
 */
package com.raldero.watchdog.ui.pinguard

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.router.Router
import app.mvp.MvpActivity
import com.raldero.watchdog.R
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.raldero.watchdog.guard.WatchDogManager
import com.raldero.watchdog.pref.WatchDogPreference
import com.raldero.watchdog.widget.PinEditText
import com.raldero.watchdog.widget.PinKeyBoard
import com.privovio.basebusiness.model.Flag
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pin_verify.*
import org.greenrobot.eventbus.EventBus

open class PinGuardActivity : MvpActivity<PinGuardPresenter>(), PinGuardView,
    PinKeyBoard.KeyboardCallback {
    /**
     * Counts wrong PINs for this activity instance; only another-account mode acts on it, closing
     * at exactly 5.
     */
    var errorCount = 0

    /**
     * When false, back is swallowed, home-as-up is hidden and swipe-back is off, so the screen can
     * only be left by verifying or leaving through the another-account link.
     */
    @Inject
    @JvmField
    var backForward = false

    /**
     * Selects the action after a correct PIN; the default 2 matches PinGuardIntentReader's
     * fallback.
     */
    @Inject
    @JvmField
    var verifyType = 2

    /**
     * Stored on success for type 1 and forwarded to password verification.
     */
    @Inject
    @JvmField
    var interval: Long = 0

    @Inject
    lateinit var watchDogPreference: WatchDogPreference

    @Inject
    lateinit var watchDogManager: WatchDogManager

    override fun getLayoutId(): Int = R.layout.activity_pin_verify

    override fun isLightStatusBar(): Boolean = true

    override fun initLayout() {
        WatchDogComponentProvider.inject(this)
    }

    override fun onBackPressed() {
        if (backForward) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(backForward)
        setSwipeBackEnable(backForward)
        pinKeyBoard.mCallback = this
        pinCodeEt.listener = object : PinEditText.PasswordListener {
            override fun onPasswordComplete(input: String) {
                Log.d("dev", "pin input complete")
                if (input == watchDogPreference.pinCode) {
                    // 按验证类型处理验证通过后的逻辑
                    when (verifyType) {
                        // Type 1 saves the interval that was being confirmed.
                        1 -> {
                            watchDogPreference.interval = interval
                            resetPinVerifyFlag()
                        }
                        // Type 2 clears the guard flag set by WatchDogManager.launchGuard.
                        2 -> {
                            watchDogManager.isVerifying = false
                            resetPinVerifyFlag()
                        }
                        // Type 5 turns fingerprint off without checking the device.
                        5 -> {
                            watchDogPreference.isFingerprintEnabled = false
                        }
                        // Type 3 continues to fingerprint verification in mode 1 with request code
                        // 995.
                        3 -> {
                            resetPinVerifyFlag()
                            Router.build("/fingerpring_verify").apply {
                                withInt("EXTRA_MODE", 1)
                                withRequestCode(995)
                                navigate(this@PinGuardActivity)
                            }
                        }
                        // Type 4 is opened by WatchDogManager.checkAndLaunchVerify when only a PIN
                        // is set, and continues to /main after clearing the flag.
                        4 -> {
                            watchDogManager.isVerifying = false
                            resetPinVerifyFlag()
                            Router.build("/main")
                                .navigate(this@PinGuardActivity)

                        }
                        // Type 0 wipes every watchdog setting through reset.
                        0 -> {
                            watchDogPreference.reset()
                        }
                    }
                    // Every type, including unlisted ones, closes the screen after a correct PIN.
                    finish()
                } else {
                    errorCount += 1
                    // For example, in type 2 the fifth wrong PIN ends verification and posts Flag.
                    // In other types attempts are unlimited and the count keeps growing.
                    if (errorCount == 5 && isAnotherAccountMode()) {
                        watchDogManager.isVerifying = false
                        EventBus.getDefault().post(Flag())
                        finish()
                    } else {
                        // In another-account mode the tip shows 5 - errorCount attempts left, for
                        // example 3 after two misses.
                        showErrorTip(true)
                        pinCodeEt.reset()
                    }
                }
            }
        }
        tvAnotherAccount.setOnClickListener {
            if (isAnotherAccountMode()) {
                showSwitchAccountDialog()
            } else {
                // The password screen receives 1, 5 or 3 unchanged and 0 for anything else; types
                // 2 and 4 never reach this branch.
                var type = 0
                when (verifyType) {
                    1 -> type = 1
                    5 -> type = 5
                    3 -> type =
                        3
                }
                Router.build("/psw_verify").apply {
                    withInt("EXTRA_VERIFY_TYPE", type)
                    withLong("EXTRA_GUARD_INVERTAL", interval)
                    navigate(this@PinGuardActivity)
                }
                finish()
            }
        }
        // The link text matches what the click does in the current mode.
        tvAnotherAccount.text = if (isAnotherAccountMode()) {
            getString(R.string.watch_dog_another_account)
        } else {
            getString(R.string.watch_dog_use_password)
        }
    }

    // 切换账号
    private fun showSwitchAccountDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.pin_code_confirm_switch_account_title)
        builder.setMessage(R.string.pin_code_confirm_switch_account)
        builder.setNegativeButton(R.string.uum_cancel, null)
        // Confirming ends verification the same way five misses do: the flag is cleared, the
        // screen closes and a Flag event is posted.
        builder.setPositiveButton(R.string.uum_confirm, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                watchDogManager.isVerifying = false
                finish()
                EventBus.getDefault().post(Flag())
            }
        })
        builder.show()
    }


    /**
     * Fingerprint stays on only while the device still has usable hardware with enrolled
     * fingerprints. Returns whether it was turned off, a value the callers here ignore.
     */
    private fun resetPinVerifyFlag(): Boolean {
        val needReset = !watchDogManager.isDeviceSecure
        if (needReset) {
            watchDogPreference.isFingerprintEnabled = false
        }
        return needReset
    }

    // 另一个账号模式：密码输入错误5次后发出事件并关闭页面
    private fun isAnotherAccountMode(): Boolean {
        return verifyType == 2 ||
                verifyType == 4
    }

    private fun showErrorTip(show: Boolean) {
        // The hint text is always reset. The error line is then shown or hidden, and INVISIBLE
        // keeps its space so the layout does not shift.
        findViewById<TextView>(R.id.tvHint).setText(R.string.pin_code_verify)
        if (show) {
            if (isAnotherAccountMode()) {
                findViewById<TextView>(R.id.tvErrorTip).setText(
                    this@PinGuardActivity.getString(
                        R.string.pin_code_verify_wrong_error,
                        5 - errorCount
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvErrorTip).setText(R.string.watchdog_pin_code_error)
            }
            findViewById<TextView>(R.id.tvErrorTip).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvErrorTip).visibility = View.INVISIBLE
        }
    }

    /**
     * Keyboard callbacks only edit the field; checking happens in onPasswordComplete.
     */
    override fun onSelect(inputNum: String) {
        Log.d("dev", "inputNum")
        pinCodeEt.addDigit(inputNum)
    }

    override fun onDelete() {
        Log.d("dev", "onDelNum:")
        pinCodeEt.deleteDigit()
    }
}
