/*
 * Builds the settings screen as an Epoxy model list. It adds fixed rows for version, feedback,
 * export and terms, an advanced block when mobile unlock is enabled, and a security block whose
 * extra rows depend on the PIN state, followed by sign-out and a divider. Row clicks call the
 * injected SettingCallback, while the two switch rows call the fingerprint and PIN service
 * directly through FingerprintPinToggleListener. State is read from AppPreferences and the service
 * each time buildModels runs, so the list changes only on a rebuild, and the lateinit fields must
 * be injected before the first build.
 */
package com.ui.android.ui.setting

import android.util.Log
import android.view.View
import app.core.router.Router
import app.fingerprint.FingerprintPinApi
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.SimpleEpoxyModel
import com.ui.android.ui.setting.item.KeyValueItemModel
import com.ui.android.ui.setting.item.SettingKeyMapModel
import com.ui.android.ui.setting.item.SettingSimpleModel
import com.ui.android.ui.setting.item.SettingSwitchModel
import com.ui.android.ui.setting.item.SwitchItemModel
import com.ui.android.ui.setting.item.TextItemModel
import com.ui.uid.manager.R
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.library.ui.base.ModelClickListener
import javax.inject.Inject

class SettingController() : EpoxyController() {

    /**
     * Looked up once when the controller is created; the cast throws if the router returns null or
     * a different type.
     */
    private val watchDogService = Router.getService(FingerprintPinApi::class.java,
        "/singleton") as FingerprintPinApi

    @Inject
    lateinit var mAppPreference: AppPreferences

    var mVersion: String = ""

    @Inject
    lateinit var mCallback: SettingCallback

    @Inject
    lateinit var mActivity: SettingActivity

    /**
     * The order of the add and addTo calls below is the order of the rows on screen.
     */
    override fun buildModels() {
        val versionItem = SettingKeyMapModel()
            .content("VERSION")
            .keyMapping(Pair(mActivity.getString(R.string.setting_version), "0.45.2"))
            .showBottomDivider(true)
        add(versionItem)

        val feedbackItem = SettingSimpleModel()
            .content("FEEDBACK")
            .key(mActivity.getString(R.string.setting_feedback))
            .listener(object : ModelClickListener<TextItemModel>() {
                override fun handleClick(model: TextItemModel) {
                    mCallback.onFeedback()
                }
            })
            .showBottomDivider(true)
        add(feedbackItem)

        val exportItem = SettingSimpleModel()
            .content("export")
            .key(mActivity.getString(R.string.settings_upload))
            .listener(object : ModelClickListener<TextItemModel>() {
                override fun handleClick(model: TextItemModel) {
                    mCallback.onExport()
                }
            })
            .showBottomDivider(true)
        add(exportItem)

        val termPrivacyItem = SettingSimpleModel()
            .content("TERMS_AND_PRIVACY")
            .key(mActivity.getString(R.string.setting_terms_and_privacy))
            .listener(object : ModelClickListener<TextItemModel>() {
                override fun handleClick(model: TextItemModel) {
                    mCallback.onTermsAndPrivacy()
                }
            })
            .showBottomDivider(true)
        add(termPrivacyItem)

        // Mobile User Enable Section
        if (mAppPreference.isMobileUnlockEnable()) {
            // Header row for the advanced block; it and the mobile access row appear only while
            // isMobileUnlockEnable() is true at build time.
            SimpleEpoxyModel(R.layout.setting_advanced_item)
                .id("ADVANCED")
                .addTo(this)
            val mobileAccessItem = SettingSimpleModel()
                .content("MOBILE_ACCESS")
                .key(mActivity.getString(R.string.setting_mobile_access))
                .listener(object : ModelClickListener<TextItemModel>() {
                    override fun handleClick(model: TextItemModel) {
                        mCallback.onMobileAccess()
                    }
                })
                .showBottomDivider(true)
            add(mobileAccessItem)
        }

        // Security Settings Section
        SimpleEpoxyModel(R.layout.setting_security_item)
            .id("Security_Settings")
            .addTo(this)
        // The PIN switch is always added, and its checked state mirrors isPinEnable.
        addPinCodeUnlock()
        // The modify PIN, fingerprint and stay-unlocked rows appear only while a PIN is enabled,
        // so turning the PIN off hides all three on the next build.
        if (watchDogService.isPinEnable(mActivity)) {
            // Modify PIN Code
            addModifyPinCode()
            // TouchId
            addFingerPrintID()
            // Stay unlocked
            addModifyGuardInterval()
        }

        // Log out Section
        SimpleEpoxyModel(R.layout.setting_block_division_item)
            .id("BLOCK_DIVISION_ITEM_SIGN_OUT")
            .addTo(this)
        // Sign-out uses a plain View click listener instead of a ModelClickListener, so its
        // handler gets no model.
        SimpleEpoxyModel(R.layout.setting_sign_out_item)
            .onClick(View.OnClickListener {
                mCallback.onSignOut()
            })
            .id("SIGN_OUT")
            .addTo(this)

        // Divider Section
        DividerModel()
            .id("DIVIDER")
            .addTo(this)
    }

    /**
     * Check change PinCode unlock
     */
    private fun addPinCodeUnlock() {
        // Passing false makes the listener call togglePinVerify instead of fingerprint
        // verification; the switch shows the service's current PIN state, not a locally kept
        // value.
        val pinCodeModel = SettingSwitchModel()
            .content("PIN_CODE_UNLOCK")
            .key(mActivity.getString(R.string.setting_pin_code_unlock))
            .checked(watchDogService.isPinEnable(mActivity))
            .listener(FingerprintPinToggleListener(false))
            .showTopDivider(false)
        add(pinCodeModel)
    }

    /**
     * Modify pin code
     */
    private fun addModifyPinCode() {
        val modifyPinItem = SettingSimpleModel()
            .content("MODIFY_PIN_CODE")
            .key(mActivity.getString(R.string.setting_modify_pin_code))
            .listener(
                object : ModelClickListener<TextItemModel>() {
                    override fun handleClick(model: TextItemModel) {
                        mCallback.onModifyPinCode()
                    }
                })
            .showBottomDivider(true)
        add(modifyPinItem)
    }

    /**
     * add finger print id In settings if user not enable fingerprint will not show
     */
    private fun addFingerPrintID() {
        // This is a second gate on top of the PIN check in buildModels: the fingerprint row needs
        // both isPinEnable and isFingerprintEnable, and its checked state comes from
        // getFingerPrint.
        if (watchDogService.isFingerprintEnable(mActivity)) {
            val dvFingerPrintID = SettingSwitchModel()
                .content("TOUCH_ID")
                .key(mActivity.getString(R.string.setting_touch_id_unlock))
                .checked(watchDogService.getFingerPrint(mActivity))
                .listener(FingerprintPinToggleListener(true))
                .showTopDivider(true)
            add(dvFingerPrintID)
        }
    }

    /**
     * Stay unlocked time
     */
    private fun addModifyGuardInterval() {
        val currentInterval = watchDogService.getInterval(mActivity)
        val guardIntervalOptions = GuardIntervalOptions(mActivity)
        // A stored interval that is not one of the four options yields an empty label, so the row
        // shows its title with a blank value.
        val currentIntervalLabel = guardIntervalOptions.getLabelForInterval(currentInterval)
        val modifyInterval = SettingKeyMapModel()
            .content("STAY_UNLOCKED")
            .keyMapping(Pair(mActivity.getString(R.string.setting_stay_unlocked), currentIntervalLabel))
            .showTopDivider(true)
            .listener(object : ModelClickListener<KeyValueItemModel>() {
                override fun handleClick(model: KeyValueItemModel) {
                    mCallback.onModifyGuardInterval()
                }
            })
            .showBottomDivider(true)
        add(modifyInterval)
    }

    /**
     * Inner class because it uses the outer controller's watchDogService and mActivity.
     */
    inner class FingerprintPinToggleListener(
        private var fingerprint: Boolean
    ) : SwitchItemModel.SwitchListener {

        /**
         * Starts false, so the first toggle on a fresh listener acts.
         */
        private var busy = false

        /**
         * Calls alternate: toggle 1 sets busy and starts verification, toggle 2 only clears busy,
         * and toggle 3 acts again. Each build passes a new listener, so a rebuild restarts this
         * alternation.
         */
        override fun onToggled(model: SwitchItemModel) {
            if (busy) {
                // Every second call only resets the flag
                busy = false
                return
            }
            busy = true

            Log.d("wys", "startFingerprintVerify isFingerPrint:" + fingerprint)
            // The flag is passed on to startFingerprintVerify unchanged, so inside this branch
            // that call always receives true.
            if (fingerprint) {
                watchDogService.startFingerprintVerify(mActivity, fingerprint)
            } else {
                watchDogService.togglePinVerify(mActivity)
            }
        }
    }

    /**
     * Actions the screen's host implements; each method is called from exactly one row's click
     * handler in buildModels or its helpers.
     */
    interface SettingCallback {

        fun onExport()

        fun onSignOut()

        fun onMobileAccess()

        fun onModifyPinCode()

        fun onModifyGuardInterval()

        fun onTermsAndPrivacy()

        fun onFeedback()
    }
}
