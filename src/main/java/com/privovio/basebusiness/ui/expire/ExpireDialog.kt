/*
 * Decides whether a membership-expiry reminder is due and, if so, shows it as a full-screen bottom
 * sheet whose texts depend on the plan and on a signed whole-day count relative to the expiry
 * date. The companion show() filters out absent info, rejected cases and dates outside the window.
 * It turns the expiry timestamp into the day count and builds the dialog with it. Every label is
 * resolved from resources during construction. onCreate then inflates the layout, pins the sheet
 * expanded and lets updateContent pick one of three fill methods, or mark the sheet to close
 * itself after its first layout pass.
 */
package com.privovio.basebusiness.ui.expire

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BuildResourceIds
import com.privovio.basebusiness.DrawableRes
import com.privovio.basebusiness.StringResources
import com.privovio.basebusiness.databinding.DialogExpireBinding
import com.privovio.data.models.app.ExpireInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * daysRemaining comes from daysBetween, which makes it positive after the expiry moment and
 * negative before it: -3 is three days before expiry, 5 is five days after.
 */
class ExpireDialog(
    context: Context,
    private val expireInfo: ExpireInfo,
    private val daysRemaining: Int
) : BottomSheetDialog(context) {

    companion object {

        /**
         * 展示会员过期提醒
         * 返回 true 表示正常弹出了弹框，false 表示未弹出弹框
         */
        fun show(
            context: Context,
            expireInfo: ExpireInfo?,
            permittedCountry: Boolean = true,
            dismissListener: DialogInterface.OnDismissListener? = null,
            current: Long = today.timeInMillis
        ): Boolean {
            if (expireInfo == null) {
                return false
            }
            if (!expireInfo.needShowExpireDialog(permittedCountry)) {
                return false
            }
            // expireAt is multiplied by 1000, so it is treated as seconds while current is in
            // milliseconds.
            val daysBetween = daysBetween(current, expireInfo.expireAt * 1000)
            // 当天到期日仍当作未到期处理
            if (expireInfo.isPaymentPlan() && daysBetween <= 0) {
                return false
            }
            // 距到期超过14天不展示
            if (daysBetween < -14) {
                return false
            }
            // Returns true once dialog.show() is called, even for plans that updateContent later
            // marks to close themselves; the dismiss listener then fires at once.
            val dialog = ExpireDialog(context, expireInfo, daysBetween)
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            return true
        }

        /**
         * 获得两个日期相差的天数
         */
        private fun daysBetween(current: Long, expireTime: Long): Int {
            // diff is positive when current lies after the expiry time, and the float division
            // turns it into fractional days.
            val diff = current - expireTime
            val org = diff * 1f / (1000 * 60 * 60 * 24)
            var x = org
            let {
                // Positive values are shifted half a day up and negative values half a day down
                // before rounding, so a part of a day counts as a whole one: 0.3 days after expiry
                // becomes 0.8 and rounds to 1, and 0.3 days before becomes -0.8 and rounds to -1.
                // An exact zero stays 0.
                if (x.compareTo(0.0) > 0) {
                    x += 0.5f
                }
                if (x.compareTo(0.0) < 0) {
                    x -= 0.5f
                }
            }
            timber.log.Timber.d("current=$current,expireTime=$expireTime,org=$org,x=$x,toInt=${x.roundToInt()}")
            return x.roundToInt()
        }

        /**
         * This is a getter, so each call to show() that omits current reads the clock anew.
         */
        private val today: Calendar
            get() = Calendar.getInstance()
    }

    /**
     * Assigned in onCreate. The public show*Expiry methods write to it, so calling them before the
     * dialog is created throws.
     */
    private lateinit var binding: DialogExpireBinding

    /**
     * Locale.US keeps the month names in English whatever the device language is.
     */
    private val monthDayFormat = SimpleDateFormat("MMM dd", Locale.US)
    private val monthDayYearFormat = SimpleDateFormat("MMM dd,yyyy", Locale.US)

    private val monthDayExpireStr = monthDayFormat.format(Date(expireInfo.expireAt * 1000))

    private val suspendDateStr = monthDayYearFormat.format(Date(expireInfo.suspendAt * 1000))
    private val cancelDateStr = monthDayYearFormat.format(Date(expireInfo.cancelAt * 1000))

    /**
     * These properties are evaluated in declaration order during construction. getDaysStr works
     * here because daysRemaining, a constructor property, is already set.
     */
    private val titleWillExpire =
        context.getString(StringResources.expire_title_will, monthDayExpireStr)

    private val titleExpired =
        context.getString(StringResources.expire_title_expired, getDaysStr())

    private val titlePayment =
        context.getString(StringResources.expire_title_payment, getDaysStr())

    private val prefixRenew =
        context.getString(StringResources.expire_prefix_renew)

    private val prefixCancelled =
        context.getString(StringResources.expire_prefix_cancelled)

    private val suffix =
        context.getString(StringResources.expire_suffix)

    private val contentBaseOpToll =
        context.getString(StringResources.expire_content_base_op_toll)

    private val contentBaseOpNotToll =
        context.getString(StringResources.expire_content_base_op_not_toll)

    private val contentAlphaOpToll =
        context.getString(StringResources.expire_content_alpha_op_toll)

    private val contentAlphaOpNotToll =
        context.getString(StringResources.expire_content_alpha_op_not_toll)

    private val contentPayOpToll =
        context.getString(StringResources.expire_content_pay_op_toll)

    /**
     * The three detail strings pass a fixed quantity of 30 instead of daysRemaining.
     */
    private val timeDetail =
        context.getString(
            StringResources.expire_time_detail,
            suspendDateStr,
            cancelDateStr,
            getDaysStr(30)
        )

    private val timeDetailCanceled =
        context.getString(
            StringResources.expire_time_detail_canceled,
            suspendDateStr,
            getDaysStr(30)
        )

    private val timeDetailPayment =
        context.getString(
            StringResources.expire_time_detail_payment,
            suspendDateStr,
            cancelDateStr,
            getDaysStr(30)
        )

    /**
     * count both selects the plural form and fills the format argument.
     */
    private fun getDaysStr(count: Int = daysRemaining): String {
        return context.resources.getQuantityString(
            BuildResourceIds.expire_day,
            count, count
        )
    }

    /**
     * Covers 0 to 20, that is the expiry day itself up to 20 days after it.
     */
    private val isRenewWindow get() = 21 > daysRemaining && daysRemaining >= 0
    /**
     * Covers -14 to -1, one to fourteen days before expiry, matching the lower bound that show()
     * applies.
     */
    private val isInGracePeriod get() = -14 <= daysRemaining && daysRemaining < 0
    /**
     * Set by updateContent for plans it does not fill, and read once in the first global layout
     * callback.
     */
    private var dismissOnShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExpireBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Stretches the dialog window to full screen instead of the default dialog size.
        window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        binding.closeButton.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener { dismiss() }

        // The sheet container is looked up inside a layout callback, after the content has been
        // laid out, rather than directly in onCreate.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet: FrameLayout? = findViewById(BaseBusinessIds.design_bottom_sheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // Because the sheet is expanded and not hideable, dragging it down cannot hide it.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isHideable = false
                // Removing the listener makes this block run only once. Without that, later layout
                // passes would reset the state again and could call dismiss() again.
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Closes sheets that updateContent left unfilled. The listener given to show()
                // still receives the dismissal.
                if (dismissOnShow) {
                    dismiss()
                }
            }
        })

        updateContent()
    }

    /**
     * Before expiry this shows a yellow will-expire title. From 0 to 20 days after expiry it shows
     * a red expired title with renew wording. From 21 days on it shows the cancelled detail
     * rendered as HTML.
     */
    fun showAlphaExpiry(permittedCountry: Boolean) {
        if (permittedCountry) binding.operationText.text = contentAlphaOpToll
        else binding.operationText.text = contentAlphaOpNotToll
        // For example, daysRemaining -5 lands here, 7 takes the next branch and 25 the last one.
        if (isInGracePeriod) {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_yellow)
            binding.titleText.text = titleWillExpire
            binding.prefixText.text = prefixRenew
            binding.contentText.text = timeDetail
        } else if (isRenewWindow) {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_red)
            binding.titleText.text = titleExpired
            binding.prefixText.text = prefixRenew
            binding.contentText.text = timeDetail
        } else {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_red)
            binding.titleText.text = titleExpired
            binding.prefixText.text = prefixCancelled
            binding.contentText.text = Html.fromHtml(timeDetailCanceled)
        }
    }

    /**
     * Uses the same branches as showAlphaExpiry; only the operation text that the country flag
     * selects differs.
     */
    fun showBaseExpiry(permittedCountry: Boolean) {
        if (permittedCountry) binding.operationText.text = contentBaseOpToll
        else binding.operationText.text = contentBaseOpNotToll
        if (isInGracePeriod) {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_yellow)
            binding.titleText.text = titleWillExpire
            binding.prefixText.text = prefixRenew
            binding.contentText.text = timeDetail
        } else if (isRenewWindow) {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_red)
            binding.titleText.text = titleExpired
            binding.prefixText.text = prefixRenew
            binding.contentText.text = timeDetail
        } else {
            binding.titleImage.setImageResource(DrawableRes.ic_expire_red)
            binding.titleText.text = titleExpired
            binding.prefixText.text = prefixCancelled
            binding.contentText.text = Html.fromHtml(timeDetailCanceled)
        }
    }

    /**
     * Always shows the red icon and the cancelled prefix; only the detail line depends on the day
     * count.
     */
    fun showPaymentExpiry() {
        binding.titleText.text = titlePayment
        binding.prefixText.text = prefixCancelled
        binding.operationText.text = contentPayOpToll
        binding.titleImage.setImageResource(DrawableRes.ic_expire_red)
        // updateContent calls this only when daysRemaining is above 0, so counts of 1 to 20 show
        // the payment detail and 21 or more the cancelled detail.
        if (isRenewWindow) {
            binding.contentText.text = timeDetailPayment
        } else {
            binding.contentText.text = Html.fromHtml(timeDetailCanceled)
        }
    }

    /**
     * Reads the country flag from expireInfo itself. The permittedCountry argument of show() only
     * feeds needShowExpireDialog.
     */
    private fun updateContent() {
        val permittedCountry = expireInfo.permittedCountry
        when (expireInfo.plan) {
            "basic" -> {
                showBaseExpiry(permittedCountry)
            }

            "alpha" -> {
                showAlphaExpiry(permittedCountry)
            }

            "pro", "business", "enterprise" -> {
                // A count of 0 or less gets no content for these plans, so the sheet is marked to
                // close after layout.
                if (daysRemaining > 0) {
                    showPaymentExpiry()
                } else {
                    dismissOnShow = true
                }
            }

            else -> {
                dismissOnShow = true
            }
        }

        // The suffix is set for every plan, including those marked to close.
        binding.suffixText.text = suffix
    }
}
