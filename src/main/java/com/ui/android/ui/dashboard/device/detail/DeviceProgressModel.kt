/*
 * Epoxy row showing a name, a state text and an optional version line, with a spinner for work in
 * progress. When the spinner is visible, the version line is hidden. The state text color comes
 * from a color resource id, or a default when the id is 0. Taps are handled only on the state
 * text.
 */
package com.ui.android.ui.dashboard.device.detail

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.host_device_update_info_item)
abstract class DeviceProgressModel : EpoxyModelWithHolder<DeviceProgressModel.DeviceProgressHolder>() {

    @EpoxyAttribute
    var stateColor: Int = 0

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var state: String? = null

    @EpoxyAttribute
    var version: String? = null

    /**
     * This is nullable, and only an explicit true counts. A null value behaves like false, hiding
     * the spinner.
     */
    @EpoxyAttribute
    var arrowVisible: Boolean? = false

    @EpoxyAttribute
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: DeviceProgressHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.nameView.text = name
        holder.stateView.text = state
        if (stateColor != 0) {
            holder.stateView.setTextColor(ContextCompat.getColor(context, stateColor))
        } else {
            holder.stateView.setTextColor(ContextCompat.getColor(context, R.color.color_7e))
        }
        // Example: version "2.1" with arrowVisible false shows the version line and shrinks the
        // state text to 12. With arrowVisible true, or with no version, the version line is hidden
        // and the state text stays at 14.
        if (version.isNullOrEmpty() || arrowVisible == true) {
            holder.versionView.visibility = View.GONE
            holder.stateView.textSize = 14f
        } else {
            holder.stateView.textSize = 12f;
            holder.versionView.text = version;
            holder.versionView.visibility = View.VISIBLE;
        }
        holder.progressView.visibility = if (arrowVisible == true) View.VISIBLE else View.GONE
        // The listener is attached only when it is non-null, and only to the state text, not the
        // whole row.
        clickListener?.run {
            holder.stateView.setOnClickListener(this)
        }
    }

    class DeviceProgressHolder : BaseEpoxyHolder() {

        val nameView by bind<TextView>(R.id.tvName)

        val stateView by bind<TextView>(R.id.tvState)

        val versionView by bind<TextView>(R.id.tvVersion)

        val progressView by bind<ProgressBar>(R.id.pbLoading)
    }
}
