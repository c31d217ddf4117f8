/*
 * Epoxy row showing a name, a state text, an optional version line and an optional arrow. The
 * state text can be highlighted by making it bold. The state color comes from a color resource id,
 * falling back to color_7e when the id is 0. Unlike the progress row, the version line does not
 * depend on the arrow flag. Taps are handled only on the state text.
 */
package com.ui.android.ui.dashboard.device.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.basebusiness.result.setNoTextBold
import com.privovio.basebusiness.result.setTextBold
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.host_device_info_item)
abstract class DeviceStateModel : EpoxyModelWithHolder<DeviceStateModel.DeviceStateHolder>() {

    @EpoxyAttribute
    var stateColor: Int = 0

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var state: String? = null

    @EpoxyAttribute
    var version: String? = null

    @EpoxyAttribute
    var arrowVisible: Boolean? = false

    @EpoxyAttribute
    @JvmField
    var highlighted: Boolean? = false

    @EpoxyAttribute
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DeviceStateHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.nameView.text = name
        holder.stateView.text = state
        if (stateColor != 0) {
            holder.stateView.setTextColor(ContextCompat.getColor(context, stateColor))
        } else {
            holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.color_7e))
        }
        // A non-empty version always sets the state text to 12. Without a version, the size is 12
        // if highlighted and 14 otherwise. For example, an empty version with highlighted null
        // gives 14.
        if (!version.isNullOrEmpty()) {
            holder.stateView.textSize = 12f;
            holder.versionView.text = version;
            holder.versionView.visibility = View.VISIBLE;
        } else {
            holder.versionView.visibility = View.GONE;
            holder.stateView.textSize = if (highlighted == true) 12f else 14f
        }

        // Bold is set or cleared on every bind, so a recycled view does not keep the state from an
        // earlier row.
        if (highlighted == true) {
            holder.stateView.setTextBold()
        } else {
            holder.stateView.setNoTextBold()
        }

        // Only an explicit true shows the arrow. Both null and false hide it.
        holder.arrowView.visibility = if (arrowVisible == true) View.VISIBLE else View.GONE
        clickListener?.run {
            holder.stateView.setOnClickListener(this)
        }
    }

    class DeviceStateHolder : BaseEpoxyHolder() {

        val nameView by bind<TextView>(R.id.tvName)

        val stateView by bind<TextView>(R.id.tvState)

        val versionView by bind<TextView>(R.id.tvVersion)

        val arrowView by bind<ImageView>(R.id.ivArrow)
    }
}
