/*
 * Bottom sheet that prompts the user to turn on PIN verification. showIfNeeded skips it when the
 * FingerprintPinApi service reports the PIN as enabled or when the stored tip flag is set.
 * Otherwise it shows the dialog and sets the flag at once, so the tip stays away until the
 * preferences are reset. The enable button hands off to the same service's togglePinVerify, and
 * both buttons dismiss the sheet.
 */
package com.raldero.watchdog.guard.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.fingerprint.FingerprintPinApi
import app.core.router.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raldero.watchdog.tipsetpin.TipSetPinBinding
import com.raldero.watchdog.di.WatchDogComponentProvider
import com.privovio.basebusiness.R

class PinTipDialog(context: Context) :
    BottomSheetDialog(
        context,
        R.style.Theme_NoWiredStrapInNavigationBar
    ) {

    private lateinit var binding: TipSetPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TipSetPinBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A full-size window lets the sheet expand fully instead of resting at its peek height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.let {
            val decorView = it.decorView
            // The sheet view can be found only after layout, so expansion waits for the first
            // global layout pass, and the listener removes itself so it runs once.
            decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val layout = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        // The `!!` throws if the dialog has no design_bottom_sheet view.
                        val behavior = BottomSheetBehavior.from(layout!!)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Not hideable, so the sheet cannot be swiped down out of view.
                        behavior.isHideable = false
                        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
        }
        binding.let {
            it.btEnable.setOnClickListener {
                Router.getService(FingerprintPinApi::class.java, "/singleton").togglePinVerify(context)
                dismiss()
            }
            it.ivClose.setOnClickListener {
                dismiss()
            }
        }
    }
    companion object {
        /**
         * Returns true only when the dialog was shown. The listener is attached before show, so it
         * receives the dismissal.
         */
        fun showIfNeeded(context: Context, listener: DialogInterface.OnDismissListener?): Boolean {
            if (Router.getService(FingerprintPinApi::class.java, "/singleton").isPinEnable(context)) {
                return false
            }
            if (!WatchDogComponentProvider.getComponent(context).watchDogPreference.isPinTipDisabled) {
                val dialog = PinTipDialog(context)
                dialog.setOnDismissListener(listener);
                dialog.show()
                // The flag is set before the user acts, so closing the tip without enabling still
                // suppresses it next time.
                WatchDogComponentProvider.getComponent(context).watchDogPreference.isPinTipDisabled = true

                return true
            }
            return false
        }

    }
}
