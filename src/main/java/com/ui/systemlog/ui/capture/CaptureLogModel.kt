/*
 * Binds one capture log entry into a list row: event time, actor name and avatar, the captured
 * image with a loading spinner, and a success or failure colour. The caller must set log and
 * clickListener before bind, and may set imageUrl and showRightMargin. The spinner is shown before
 * every image load, and CaptureImageCallback hides it once the load ends in success or error.
 */
package com.ui.systemlog.ui.capture

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ColorRes
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.ViewIds
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.image.ImageLoadCallback
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.text.SimpleDateFormat
import java.util.Locale

abstract class CaptureLogModel : EpoxyModelWithHolder<CaptureLogModel.CaptureViewHolder>() {

    @JvmField
    var showRightMargin: Boolean = false
    /**
     * lateinit, so bind throws if this was never assigned.
     */
    lateinit var log: LogSource
    lateinit var clickListener: () -> Unit
    @JvmField
    var imageUrl = ""

    companion object {
        /**
         * One formatter is shared by every model instance; it prints month abbreviation, day and
         * 24-hour time in the US locale whatever the device locale is.
         */
        private val TIME_FORMAT = SimpleDateFormat("MMM dd, HH:mm", Locale.US)
    }

    override fun bind(holder: CaptureViewHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        // Uses the current time when the log has no event or no published time.
        holder.tvTime.text = SystemLogFormatter.getRelativeTime(
            context,
            false,
            log.event?.published ?: System.currentTimeMillis(),
            TIME_FORMAT
        )
        holder.tvName.text = SystemLogFormatter.getActorDisplayName(log)
        ImageRequests.instance
            .fromUrl(SystemLogFormatter.getActorAvatar(log))
            .apply {
                withColor(SystemLogFormatter.getActorDisplayName(log))
                into(holder.ivAvatar)
            }

        // Set visible on every bind because a recycled holder may still have the spinner hidden by
        // an earlier callback.
        holder.pbLoading.visibility = View.VISIBLE
        ImageRequests.instance
            .fromPath(imageUrl)
            .placeholderResId(DrawableRes.ic_img_loading_bg)
            .errorResId(DrawableRes.ic_img_load_error)
            .cookieType("capture")
            .loadUrl(imageUrl, log.captureImgId, holder.ivCapture, CaptureImageCallback(holder))
        // Both branches set the colours so a recycled row never keeps the colour of the log it
        // showed before.
        if (!SystemLogFormatter.isSuccessResult(log)) {
            holder.tvTime.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_fail))
            holder.tvName.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_fail))
        } else {
            holder.tvTime.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_success))
            holder.tvName.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_success))
        }
        // The right margin is 20dp converted to pixels, or 0. It is reset on every bind for
        // recycled views, and the cast expects the image's parent to be a ConstraintLayout.
        holder.itemView.setOnClickListener { clickListener() }
        (holder.ivCapture.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
            if (showRightMargin) AppUtils.dpToPixels(context, 20f) else 0
    }

    /**
     * Each view is looked up by id through the bind delegate of BaseEpoxyHolder.
     */
    class CaptureViewHolder : BaseEpoxyHolder() {
        val ivCapture by bind<ImageView>(ViewIds.ivCapture)

        val ivAvatar by bind<ImageView>(ViewIds.ivAvatar)

        val tvTime by bind<TextView>(ViewIds.tvTime)

        val tvName by bind<TextView>(ViewIds.tvName)

        val pbLoading by bind<ProgressBar>(ViewIds.pbLoading)
    }

    /**
     * Keeps the holder so it can hide the spinner whether the image loads or fails.
     */
    class CaptureImageCallback(private val holder: CaptureViewHolder) : ImageLoadCallback {
        override fun onSuccess() {
            holder.pbLoading.visibility = View.GONE
        }

        override fun onError() {
            holder.pbLoading.visibility = View.GONE
        }
    }
}
