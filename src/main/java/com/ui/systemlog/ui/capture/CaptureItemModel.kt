/*
 * Fills one row of the capture list from a single log: the relative time, the actor's name and
 * avatar, the captured image, an event or filter line, and a credential icon. The time, name and
 * location texts are coloured by whether the log's result counts as a success. The holder looks up
 * each view by id, and bind fills them all on every call. A recycled row is therefore fully reset
 * and keeps nothing from the log it showed before.
 */
package com.ui.systemlog.ui.capture

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ColorRes
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.ViewIds
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.privovio.basebusiness.image.ImageLoadCallback
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.text.SimpleDateFormat
import java.util.Locale

internal abstract class CaptureItemModel : EpoxyModelWithHolder<CaptureItemModel.CaptureItemHolder>() {

    /**
     * Must be set before bind runs, or reading it throws because it is lateinit.
     */
    lateinit var log: LogSource

    /**
     * Also lateinit, so it must be set before bind. It runs on a tap anywhere in the row.
     */
    lateinit var clickListener: () -> Unit

    @JvmField
    var imageUrl: String = ""

    @JvmField
    var imageKey: String = ""

    override fun bind(holder: CaptureItemHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.tvTime.text = SystemLogFormatter.getRelativeTime(
            context,
            false,
            log.event?.published ?: System.currentTimeMillis(),
            TIME_FORMAT
        )
        holder.tvName.text = SystemLogFormatter.getActorDisplayName(log)
        ImageRequests.instance.fromUrl(
            SystemLogFormatter.getActorAvatar(log)
        ).apply {
            // The display name is passed to withColor, so two logs with the same actor name get
            // the same colour.
            withColor(SystemLogFormatter.getActorDisplayName(log))
            into(holder.ivAvatar)
        }
        // The spinner is shown before each load and hidden on either outcome, so it never stays up
        // after the load ends.
        holder.pbLoading.visibility = View.VISIBLE
        ImageRequests.instance.fromPath(imageUrl)
            .errorResId(DrawableRes.ic_img_load_error)
            .placeholderResId(DrawableRes.ic_img_loading_bg)
            .cookieType("capture")
            .loadUrl(imageUrl, imageKey, holder.ivCapture, object : ImageLoadCallback {

                override fun onError() {
                    holder.pbLoading.visibility = View.GONE
                }

                override fun onSuccess() {
                    holder.pbLoading.visibility = View.GONE
                }

            })
        // Door-unlock logs show an event icon and the door/floor text. All other logs hide the
        // icon and show the user filter message instead.
        if (SystemLogFormatter.isDoorUnlockEvent(log)) {
            holder.ivType.visibility = View.VISIBLE
            holder.ivType.setImageResource(SystemLogFormatter.getEventIconRes(log))
            holder.tvLocation.text = SystemLogFormatter.getDoorFloorText(log)
        } else {
            holder.ivType.visibility = View.GONE
            holder.tvLocation.text = SystemLogFormatter.getUserFilterMessage(log)
        }
        // Both branches set all three colours, so a recycled row never keeps a colour from its
        // earlier log.
        if (!SystemLogFormatter.isSuccessResult(log)) {
            holder.tvTime.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_fail))
            holder.tvName.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_fail))
            holder.tvLocation.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_fail))
        } else {
            holder.tvTime.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_success))
            holder.tvName.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_success))
            holder.tvLocation.setTextColor(ContextCompat.getColor(context, ColorRes.systemlog_item_success))
        }
        holder.itemView.setOnClickListener {
            clickListener()
        }
        holder.ivWay.setImageResource(SystemLogFormatter.getCredentialIconRes(log))
    }

    /**
     * Every view is bound by id from ViewIds, so the row layout must contain each of these ids.
     */
    internal class CaptureItemHolder : BaseEpoxyHolder() {
        val ivCapture: ImageView by bind(ViewIds.ivCapture)
        val ivAvatar: ImageView by bind(ViewIds.ivAvatar)
        val ivType: ImageView by bind(ViewIds.ivType)
        val tvTime: TextView by bind(ViewIds.tvTime)
        val ivWay: ImageView by bind(ViewIds.ivWay)
        val tvName: TextView by bind(ViewIds.tvName)
        val tvLocation: TextView by bind(ViewIds.tvLocation)
        val pbLoading: ProgressBar by bind(ViewIds.pbLoading)
    }

    companion object {

        /**
         * Formats time on a 24-hour clock, such as "14:05".
         */
        private val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.US)
    }
}
