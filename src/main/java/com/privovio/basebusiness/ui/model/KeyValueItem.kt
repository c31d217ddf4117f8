/*
 * Epoxy row showing a name and a value, with an optional type icon, bottom divider, arrow and
 * click handler. Every bind resets the value, arrow, divider, icon and listener from the model's
 * fields, so a recycled holder does not keep another item's state. The icon is loaded by URL when
 * remoteImage is set, and comes from iconRes otherwise.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class KeyValueItem : EpoxyModelWithHolder<KeyValueItem.KeyValueHolder>(){
    lateinit var name: String

    lateinit var value: String

    /**
     * Local drawable used when showIcon is true and remoteImage is false; 0 hides the icon.
     */
    @JvmField
    var iconRes: Int = 0

    /**
     * Source passed to ImageRequests.fromUrl, used only when showIcon and remoteImage are both
     * true.
     */
    @JvmField
    var imageKey: String = ""

    @JvmField
    var remoteImage: Boolean = false

    @JvmField
    var showIcon = false

    // 控制底部分割线是否显示
    @JvmField
    var hideDivider: Boolean = false

    // 控制item是否可以点击
    @JvmField
    var clickable: Boolean = true

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: KeyValueHolder) {
        super.bind(holder)
        holder.tvKey.text = name
        holder.tvValue.isVisible = true
        // The arrow follows clickable, so a non-clickable row shows no arrow and, below, gets no
        // listener.
        holder.ivArrow.isVisible = clickable
        holder.divider.isVisible = !hideDivider
        holder.tvValue.text = value

        if (showIcon) {
            holder.ivType.isVisible = true
            if (remoteImage) {
                // The value text is also handed to the request through withColor before the image
                // loads into ivType.
                val request = ImageRequests.instance.fromUrl(imageKey)
                request.withColor(value)
                request.into(holder.ivType)
            } else {
                if (iconRes != 0) {
                    holder.ivType.setImageResource(iconRes)
                } else {
                    holder.ivType.isGone = true
                }
            }
        } else {
            holder.ivType.isGone = true
        }

        // A listener is set only when the item is clickable and has one; otherwise any earlier
        // listener is cleared.
        if (null != clickListener && clickable) {
            holder.itemView.setOnClickListener(clickListener)
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    class KeyValueHolder : BaseEpoxyHolder() {
        val tvKey: TextView by bind(BaseBusinessIds.tvKey)
        val tvValue: TextView by bind(BaseBusinessIds.tvValue)
        val divider: View by bind(BaseBusinessIds.divider)
        val ivArrow: ImageView by bind(BaseBusinessIds.ivArrow)
        val ivType: ImageView by bind(BaseBusinessIds.ivType)
    }
}
