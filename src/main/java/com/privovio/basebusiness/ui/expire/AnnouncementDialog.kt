/*
 * Shows an announcement as a full-height bottom sheet, closed by its OK or close button.
 * showIfNeeded is the entry point: it filters the announcement, records it in AppPreferences and
 * only then builds the dialog. The dialog's onCreate binds the icon, title, scrollable message and
 * an optional link that opens the in-app browser.
 */
package com.privovio.basebusiness.ui.expire

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseDrawableIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.databinding.DialogAnnouncementBinding
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.ui.browser.BrowserLauncher
import com.privovio.data.models.app.AnnouncementBean

class AnnouncementDialog(context: Context, val announcement: AnnouncementBean) :
    BottomSheetDialog(context, BaseStyleIds.Theme_NoWiredStrapInNavigationBar) {

    private lateinit var binding: DialogAnnouncementBinding

    /**
     * Unknown or null categories fall back to the information icon, the same one used for
     * "Information".
     */
    private fun iconForCategory(): Int {
        return when (announcement.category) {
            "Update" -> BaseDrawableIds.ic_announcement_update
            "Information" -> BaseDrawableIds.ic_announcement_information
            "Alert" -> BaseDrawableIds.ic_announcement_alert
            else -> BaseDrawableIds.ic_announcement_information
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogAnnouncementBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Expand the bottom sheet once the layout is ready, then stop listening
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)
                // The sheet view is looked up inside the layout listener because it can be found
                // only once the content has been laid out. isHideable false stops the user from
                // dragging the sheet down to hide it.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isHideable = false
                // Removing the listener after its first run keeps later layout passes from forcing
                // the sheet back to expanded.
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        binding.iconView.setImageResource(iconForCategory())
        binding.titleText.text = announcement.title.orEmpty()
        // A null or empty title hides the title view rather than leaving a blank row.
        binding.titleText.isVisible = !announcement.title.isNullOrEmpty()

        binding.contentText.text = announcement.message.orEmpty()
        // Lets a long message scroll inside the text view itself.
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.moreText.isVisible = announcement.linkEnabled
        binding.moreText.setOnClickListener {
            // A null linkAddress becomes an empty string, which is still passed to the in-app
            // browser route.
            BrowserLauncher.openUrl(it.context, announcement.linkAddress.orEmpty())
        }

        binding.okText.setOnClickListener {
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Returns true only when a dialog was shown. On any false return the dismiss listener is
         * never attached, so the caller must carry on by itself.
         */
        fun showIfNeeded(context: Context, bean: AnnouncementBean?, appPreference: AppPreferences, listener: DialogInterface.OnDismissListener?): Boolean {
            if (bean == null) {
                return false
            }
            if (!bean.isActive()) {
                return false
            }
            if (appPreference.hasAnnouncement(bean.endTime, bean.uniqueID)) {
                return false
            }
            // The announcement is recorded before it is shown, so it counts as seen even if the
            // user dismisses the dialog straight away.
            appPreference.addAnnouncement(bean.endTime, bean.uniqueID)

            AnnouncementDialog(context, bean).apply {
                setOnDismissListener(listener)
                show()
            }
            return true
        }
    }
}
