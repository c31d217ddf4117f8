/*
 * Epoxy row that previews the selected workers. It shows up to three 24dp avatars in llSelected,
 * then a grey "+N" tile for any remaining workers. When the list is empty it shows the tvTip text
 * instead. A tap anywhere on the row calls clickListener.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.ui.base.TextDrawable
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_host_device_admin_workers_layout)
abstract class WorkerAvatarsModel : EpoxyModelWithHolder<WorkerAvatarsModel.WorkerAvatarsHolder>() {

    @EpoxyAttribute
    var workers: List<SimpleWorkerInfo> = emptyList()
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: WorkerAvatarsHolder) {
        super.bind(holder)
        val context = holder.llSelected.context
        holder.itemView.setOnClickListener {
            clickListener()
        }
        // Holders are reused, so the old avatars are removed first. Otherwise every bind would add
        // more views.
        holder.llSelected.removeAllViews()
        holder.llSelected.orientation = LinearLayout.HORIZONTAL
        // Worked example: 5 workers give 3 avatars here and a "+2" tile below; 2 workers give 2
        // avatars and no tile.
        val realSize = Math.min(3, workers.size)
        for (i in 0 until realSize) {
            val info = workers[i]
            val imageView = ImageView(context)
            val params = LinearLayout.LayoutParams(
                    AppUtils.dpToPixels(context, 24.0f),
                    AppUtils.dpToPixels(context, 24.0f)
            )
            params.gravity = Gravity.CENTER_VERTICAL
            params.marginEnd = AppUtils.dpToPixels(context, 10.0f)
            // The avatar is loaded from workerAvatar into the new ImageView, with the worker's
            // name fields passed on to the request.
            val request = ImageRequests.instance.fromUrl(info.workerAvatar)
            request.withName(info.showFirstName)
            request.withInitials(info.showLastName)
            request.withColor(info.showName ?: "")
            request.into(imageView)

            holder.llSelected.addView(imageView, params)
        }
        // The overflow tile uses the same size and margins as an avatar so the row stays aligned.
        // Its count is workers.size minus the three already shown.
        if (workers.size > 3) {
            val text = TextDrawable.builder().options()
            text.textColor(Color.WHITE)
            text.bold()
            text.toUpperCase()
            val drawable = text.asBuilder()
                    .rect()
                    .build("+${workers.size - 3}", ContextCompat.getColor(context, R.color.light_grey_blue))
            val imageView = ImageView(context)
            val params = LinearLayout.LayoutParams(
                    AppUtils.dpToPixels(context, 24.0f),
                    AppUtils.dpToPixels(context, 24.0f)
            )
            params.gravity = Gravity.CENTER_VERTICAL
            params.marginEnd = AppUtils.dpToPixels(context, 10.0f)
            imageView.setImageDrawable(drawable)
            holder.llSelected.addView(imageView, params)
        }
        // The tip is visible only when there are no workers, so it never sits beside avatars.
        holder.tvTip.visibility = if (workers.isNotEmpty()) View.GONE else View.VISIBLE
    }

    class WorkerAvatarsHolder : BaseEpoxyHolder() {
        val llSelected by bind<LinearLayout>(R.id.llSelected)
        val tvTip by bind<TextView>(R.id.tvTip)
    }

}
