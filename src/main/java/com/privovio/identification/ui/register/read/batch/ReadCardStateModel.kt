/*
 * Epoxy model for the status header of a card read, bound to the item_read_card_step layout. On
 * each bind it shows either the retry layout or the reading layout, depending on showRetry. It
 * loads imageRes into the device image with Glide, fills the description with a time value and
 * colors the tip text. Tapping the retry text invokes clickListener, which must be set before the
 * view is bound.
 */
package com.privovio.identification.ui.register.read.batch

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.privovio.basebusiness.imageloader.glide.GlideApp
import com.privovio.identification.R
import com.privovio.identification.R2
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R2.layout.item_read_card_step)
abstract class ReadCardStateModel: EpoxyModelWithHolder<ReadCardStateModel.Holder>() {

    /**
     * Shown in the description only while not in retry mode.
     */
    @EpoxyAttribute
    @JvmField
    var time: Long = 0
    @EpoxyAttribute
    @JvmField
    var imageRes = 0
    @EpoxyAttribute
    @JvmField
    var showRetry = false
    @EpoxyAttribute
    @JvmField
    var showRedTip = false
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.itemView.context
        if (showRetry) {
            holder.retryLayout.visibility = View.VISIBLE
            holder.readLayout.visibility = View.GONE
            // asBitmap decodes a single still frame, so the device image stays static while
            // waiting for a retry; the reading branch loads the resource without that restriction.
            GlideApp.withContext(context).asBitmap().load(imageRes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.ivDevice)

            // In retry mode the description uses a fixed 120 rather than time.
            holder.tvDesc.text = context.getString(R.string.identification_read_nfc_card_desc_time, 120)
        } else {
            holder.retryLayout.visibility = View.GONE
            holder.readLayout.visibility = View.VISIBLE
            GlideApp.withContext(context).load(imageRes)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.ivDevice)

            holder.tvDesc.text = context.getString(R.string.identification_read_nfc_card_desc_time, time)
        }
        // The first color is used when showRedTip is set, otherwise the second. Setting it on
        // every bind keeps a recycled view from showing a stale color.
        holder.tvTip.setTextColor(Color.parseColor(if(showRedTip) "#d0021b" else "#333543"))
        holder.tvRetry.setOnClickListener {
            clickListener.invoke()
        }
    }

    /**
     * Each view is looked up by id through the holder's bind delegate.
     */
    class Holder : BaseEpoxyHolder() {
        val ivDevice by bind<ImageView>(R.id.ivDevice)
        val tvDesc by bind<TextView>(R.id.tvDesc)
        val tvRetry by bind<TextView>(R.id.tvRetry)
        val retryLayout by bind<LinearLayout>(R.id.retryLayout)
        val readLayout by bind<LinearLayout>(R.id.readLayout)
        val tvTip by bind<TextView>(R.id.tvTip)
    }

}
