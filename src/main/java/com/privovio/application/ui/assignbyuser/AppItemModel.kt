/*
 * Epoxy list row that shows one application's logo and name and reports taps on the row. Callers
 * must assign the lateinit logo, name and clickListener before bind runs, and the holder looks up
 * its icon and label views by id.
 */
package com.privovio.application.ui.assignbyuser

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.application.ViewIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class AppItemModel : EpoxyModelWithHolder<AppItemModel.ViewHolder>() {
    lateinit var logo: String
    lateinit var name: String
    lateinit var clickListener: View.OnClickListener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        ImageRequests.instance.fromPath(logo).loadImage(holder.ivIcon, null)
        holder.tvApplication.text = name

        // The tap is forwarded with holder.itemView, so the listener always receives the whole row
        // as its view.
        holder.itemView.setOnClickListener {
            clickListener.onClick(holder.itemView)
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(ViewIds.ivIcon)
        val tvApplication by bind<TextView>(ViewIds.tvName)
    }
}
