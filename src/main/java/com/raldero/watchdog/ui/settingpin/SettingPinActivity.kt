/*
 * Runs a PIN setup or PIN change as a chain of screens, one per step. Each step is this same
 * activity, opened through "/pin_setting" with an EXTRA_MODE. The PinKeyBoard feeds digits into a
 * PinEditText, and its completion callback branches on mode. Modes 0, 2 and 3 open the next step
 * with the entered pin and close themselves. Modes 1 and 4 compare the entry with savedPin; on a
 * match they store it in WatchDogPreference, set RESULT_OK and close. Mode must be read before the
 * views and title are set up, because both depend on it.
 */
package com.raldero.watchdog.ui.settingpin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.mvp.MvpActivity
import app.core.router.Router
import com.raldero.watchdog.R
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.raldero.watchdog.pref.WatchDogPreference
import com.raldero.watchdog.widget.PinEditText
import com.raldero.watchdog.widget.PinKeyBoard
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager

class SettingPinActivity : MvpActivity<SettingPinPresenter>(), SettingPinView, PinKeyBoard.KeyboardCallback {

    /**
     * 0: 开启pin码，首次输入
     * 1: 开启pin码，再次确认
     * 2: 修改pin码，验证旧的pin码
     * 3: 修改pin码，输入新的pin码
     * 4: 修改pin码，确认新的pin码
     */
    @JvmField
    var mode: Int = 0

    /**
     * Caches view lookups by id. A null result is stored but looked up again on the next call,
     * because findCachedView reuses only non-null entries.
     */
    private val viewCache = HashMap<Int, View?>()

    private fun readMode() {
        // Falls back to 2 when the extra is absent, so a screen opened without EXTRA_MODE starts
        // by verifying the stored pin.
        mode = intent.getIntExtra("EXTRA_MODE", 2)
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * injection has run.
     */
    lateinit var activityHelper: SessionManager
    lateinit var appToast: ErrorToaster
    lateinit var watchDogPreference: WatchDogPreference

    private fun setHintByMode() {
        // A mode outside 0 to 4 leaves the hint text as it is in the layout.
        when (mode) {
            0 -> showMessage(false, getString(R.string.pin_code_setting_enable))
            1 -> showMessage(false, getString(R.string.pin_code_setting_enable_confirm))
            2 -> showMessage(false, getString(R.string.pin_code_change_verify))
            3 -> showMessage(false, getString(R.string.pin_code_change_new))
            4 -> showMessage(false, getString(R.string.pin_code_change_new_verify))
        }
    }

    @JvmField
    var savedPin: String = ""

    private fun setupPinInput() {
        (findCachedView(R.id.pinCodeEt) as PinEditText).listener = object : PinEditText.PasswordListener {
            override fun onPasswordComplete(password: String) {
                Log.d("pinlog", "pin len:${password.length}")
                when (mode) {
                    // The first entry of a new pin is not checked here; it goes to a mode 1 screen
                    // as EXTRA_PIN_NUM, and this screen closes.
                    0 -> {
                        Router.build("/pin_setting").apply {
                            with("EXTRA_MODE", 1)
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            with("EXTRA_PIN_NUM", password)
                            withRequestCode(999)
                            navigate(this@SettingPinActivity)
                        }
                        // Suppresses the exit animation so the swap to the next step looks like a
                        // single screen.
                        overridePendingTransition(0, 0)
                        finish()
                    }
                    1 -> {
                        // Example: mode 0 took 1234, so savedPin here is 1234. Entering 1234
                        // stores it. Entering 1243 shows the retry tip and clears the dots.
                        if (savedPin == password) {
                            watchDogPreference.pinCode = password
                            setResult(Activity.RESULT_OK)
                            finish()
                            appToast.showToast(getString(R.string.watch_dog_setting_pin_code_success))
                        } else {
                            showMessage(true, getString(R.string.pin_code_change_try_again))
                            (findCachedView(R.id.pinCodeEt) as PinEditText).reset()
                        }
                    }
                    2 -> {
                        // Checks against the pin stored in WatchDogPreference, not savedPin. Only
                        // a match moves on to entering the new pin.
                        if (watchDogPreference.pinCode == password) {
                            Router.build("/pin_setting").apply {
                                with("EXTRA_MODE", 3)
                                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                with("EXTRA_PIN_NUM", password)
                                withRequestCode(999)
                                navigate(this@SettingPinActivity)
                            }
                            overridePendingTransition(0, 0)
                            finish()
                        } else {
                            showMessage(true, getString(R.string.watchdog_pin_code_error))
                            (findCachedView(R.id.pinCodeEt) as PinEditText).reset()
                        }
                    }
                    // The new pin is not checked here; it goes to mode 4 for confirmation.
                    3 -> {
                        Router.build("/pin_setting").apply {
                            with("EXTRA_MODE", 4)
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            with("EXTRA_PIN_NUM", password)
                            withRequestCode(999)
                            navigate(this@SettingPinActivity)
                        }
                        overridePendingTransition(0, 0)
                        finish()
                    }
                    4 -> {
                        // Same confirm-and-store path as mode 1, but with the change-success
                        // toast.
                        if (savedPin == password) {
                            watchDogPreference.pinCode = password
                            setResult(Activity.RESULT_OK)
                            finish()
                            appToast.showToast(getString(R.string.watchdog_modify_pin_code_success))
                        } else {
                            showMessage(true, getString(R.string.pin_code_change_try_again))
                            (findCachedView(R.id.pinCodeEt) as PinEditText).reset()
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (findCachedView(R.id.pinKeyBoard) as PinKeyBoard).mCallback = this
        setHintByMode()
        setupPinInput()
        (findCachedView(R.id.tvAnotherAccount) as TextView).visibility = if (mode == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (findCachedView(R.id.tvAnotherAccount) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Leaves the pin flow for password verification with type 4 and closes this screen
                // without setting a result.
                Router.build("/psw_verify").apply {
                    with("EXTRA_VERIFY_TYPE", 4)
                    navigate(this@SettingPinActivity)
                }
                finish()
            }
        })
    }

    private fun setupTitle() {
        when (mode) {
            0, 1 -> {
                (findCachedView(R.id.tvTitle) as TextView).text =
                    getString(R.string.pin_code_setting_title)
                setTitle(getString(R.string.pin_code_setting_title))

            }
            2, 3, 4 -> {
                (findCachedView(R.id.tvTitle) as TextView).text =
                    getString(R.string.pin_code_change_title)
                setTitle(getString(R.string.pin_code_change_title))
            }
        }
        // Runs for every mode, including values outside 0 to 4 that leave the title unset. The !!
        // throws if the layout has no divisionTitle.
        findCachedView(R.id.divisionTitle)!!.setVisibility(View.VISIBLE)
        (findCachedView(R.id.tvTitle) as TextView).setVisibility(View.VISIBLE)
    }


    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun initLayout() {
        // Fills the lateinit fields and the pin of the previous step before use.
        WatchDogComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pin_verify
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 后续pin码页面成功返回时关闭本页面
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readMode must run first, because initViews and setupTitle both branch on mode.
        readMode()
        initViews()
        setupTitle()
    }

    /**
     * 密码键盘中数字点击回调
     */
    override fun onSelect(num: String) {
        Log.d("pinlog", "inputNum")
        (findCachedView(R.id.pinCodeEt) as PinEditText).addDigit(num)
    }

    /**
     * 密码键盘删除键点击回调
     */
    override fun onDelete() {
        Log.d("pinlog", "onDelNum:")
        (findCachedView(R.id.pinCodeEt) as PinEditText).deleteDigit()
    }

    private fun showMessage(show: Boolean, message: String) {
        // Errors go to tvErrorTip. Plain hints replace tvHint and hide the tip with INVISIBLE, so
        // the layout keeps its space and does not shift.
        if (show) {
            (findCachedView(R.id.tvErrorTip) as TextView).text = message
            (findCachedView(R.id.tvErrorTip) as TextView).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.tvHint) as TextView).text = message
            (findCachedView(R.id.tvErrorTip) as TextView).visibility = View.INVISIBLE
        }
    }


    fun findCachedView(id: Int): View? {
        // Example: the first call for pinCodeEt calls findViewById and stores the view; later
        // calls return the stored view.
        if (viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }
}
