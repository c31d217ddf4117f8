/*
 * Shows the PIN settings screen as an Epoxy list. It holds a switch to enable PIN unlock and, only
 * while PIN is enabled, rows to change the PIN, toggle fingerprint unlock when the service allows
 * it, and choose how long the app stays unlocked. All shown state is read from the
 * FingerprintPinApi singleton got through Router, and the list is rebuilt in each onResume. Row
 * clicks reach the activity through the controller's Callback, which either opens the PIN change
 * flow or shows a bottom sheet of interval labels whose choice is stored through the presenter.
 */
package com.ui.android.ui.setting.pin

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import app.mvp.MvpActivity
import app.core.router.Router
import app.fingerprint.FingerprintPinApi
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.setting.GuardIntervalOptions
import com.ui.android.ui.setting.item.KeyValueItemModel
import com.ui.android.ui.setting.item.SettingKeyMapModel
import com.ui.android.ui.setting.item.SettingSimpleModel
import com.ui.android.ui.setting.item.SettingSwitchModel
import com.ui.android.ui.setting.item.SwitchItemModel
import com.ui.android.ui.setting.item.TextItemModel
import com.ui.uid.manager.R
import com.privovio.library.ui.base.ModelClickListener
import kotlinx.android.synthetic.main.activity_pin_setting.*
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class PinSettingActivity : MvpActivity<PinSettingPresenter>(), PinSettingView {

    /**
     * Looked up once, when the activity object is created; the controller fetches its own
     * reference the same way.
     */
    val watchDogService = Router.getService(FingerprintPinApi::class.java, "/singleton")

    lateinit var controller: SettingPinController

    override fun getLayoutId() = R.layout.activity_pin_setting

    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun initLayout() {
        AppComponentFactory.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // controller is lateinit, so injection must already have run by this point or this read
        // throws.
        rvList.adapter = controller.adapter
        rvList.layoutManager = LinearLayoutManager(this)

        controller.mCallback = object : SettingPinController.Callback {
            override fun onModifyPinClick() {
                watchDogService.modifyPinCode(this@PinSettingActivity)
            }

            override fun onGuardIntervalClick() {
                showGuardIntervalSheet()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume re-reads PIN and fingerprint state from the service, so
        // changes made while another screen was in front show up.
        controller.requestModelBuild()
    }

    /**
     * Builds a cancelable bottom sheet with one entry per interval label plus a cancel entry.
     * Picking a label maps it back to its interval value and hands that value to the presenter.
     */
    fun showGuardIntervalSheet() {
        val options = GuardIntervalOptions(this)
        val labels = options.getLabels()
        val sheetBuilder = BottomSheet.Builder(this)
        sheetBuilder.setCancelable(true)
        labels.forEach { label ->
            sheetBuilder.addItem(
                BottomSheetItem(label, Color.parseColor("#007aff"), null),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // getIntervalForLabel is the reverse of the getLabelForInterval lookup
                        // that the controller uses to show the current value.
                        presenter.setGuardInterval(this@PinSettingActivity, options.getIntervalForLabel(label))
                    }
                }
            )
        }
        sheetBuilder.addItem(
            BottomSheetItem(getString(R.string.uum_cancel), Color.parseColor("#007aff"), null),
            NoOpClickListener
        )
        sheetBuilder.show()
    }

    /**
     * Builds the rows from live service state on each requestModelBuild. The fixed string ids keep
     * each row's identity stable across rebuilds, so Epoxy can diff them.
     */
    class SettingPinController constructor(val context: Context) : EpoxyController() {

        private val watchDogService = Router.getService(FingerprintPinApi::class.java, "/singleton")

        /**
         * Nullable, so clicks that arrive before the activity assigns it are ignored by the safe
         * calls.
         */
        var mCallback: Callback? = null

        /**
         * lateinit, and ToggleListener passes it to the service, so it must be set before any
         * switch is toggled.
         */
        lateinit var mActivity: PinSettingActivity

        interface Callback {
            fun onModifyPinClick()
            fun onGuardIntervalClick()
        }

        override fun buildModels() {
            SettingSwitchModel().apply {
                id("PIN_CODE_UNLOCK")
                key(context.getString(R.string.setting_pin_code_unlock))
                checked(watchDogService.isPinEnable(context))
                listener(ToggleListener(false))
                showTopDivider(false)
            }.also { add(it) }
            // When PIN is off, the enable switch is the only row shown.
            if (watchDogService.isPinEnable(context)) {
                addModifyPinCode()
                addFingerPrintID()
                addModifyGuardInterval()
            }
        }

        private fun addModifyPinCode() {
            SettingSimpleModel().apply {
                id("MODIFY_PIN_CODE")
                key(context.getString(R.string.setting_modify_pin_code))
                listener(object : ModelClickListener<TextItemModel>() {
                    override fun handleClick(model: TextItemModel) {
                        mCallback?.onModifyPinClick()
                    }

                })
                showTopDivider(true)
            }.also { add(it) }
        }

        private fun addFingerPrintID() {
            // The fingerprint row appears only when isFingerprintEnable is true, and its checked
            // state comes from getFingerPrint.
            if (watchDogService.isFingerprintEnable(context)) {
                SettingSwitchModel().apply {
                    id("TOUCH_ID")
                    key(context.getString(R.string.setting_touch_id_unlock))
                    checked(watchDogService.getFingerPrint(context))
                    listener(ToggleListener(true))
                    showTopDivider(true)
                }.also { add(it) }
            }
        }

        private fun addModifyGuardInterval() {
            val interval = watchDogService.getInterval(context)
            val options = GuardIntervalOptions(context)
            val currentLabel = options.getLabelForInterval(interval)
            SettingKeyMapModel().apply {
                id("STAY_UNLOCKED")
                keyMapping(context.getString(R.string.setting_stay_unlocked) to currentLabel)
                clickable(true)
                listener(object : ModelClickListener<KeyValueItemModel>() {
                    override fun handleClick(model: KeyValueItemModel) {
                        mCallback?.onGuardIntervalClick()
                    }
                })
                showTopDivider(true)
            }.also { add(it) }
        }

        /**
         * buildModels creates a new instance for each switch on every build, so busy starts out
         * false after each rebuild. fingerprint picks the flow: fingerprint verification when
         * true, PIN verification when false.
         */
        inner class ToggleListener(private val fingerprint: Boolean) : SwitchItemModel.SwitchListener {
            private var busy = false
            // Only every other toggle starts a verification; the one after it is skipped.
            override fun onToggled(model: SwitchItemModel) {
                if (!busy) {
                    busy = true
                    Log.d("jdoe", "startFingerprintVerify isFingerPrint:${fingerprint}")
                    if (fingerprint) {
                        watchDogService.startFingerprintVerify(mActivity, fingerprint)
                    } else {
                        watchDogService.togglePinVerify(mActivity)
                    }
                } else {
                    busy = false
                }
            }

        }
    }
}
