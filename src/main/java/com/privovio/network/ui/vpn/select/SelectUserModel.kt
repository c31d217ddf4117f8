/*
 * A checkable user row for an Epoxy list. On bind it shows either a fixed drawable or an avatar
 * loaded from avatarUrl, then the name and an optional email. It syncs the checkbox from
 * `checked`. Tapping anywhere on the row toggles the checkbox, and that reports the new state
 * through `listener`.
 */
package com.privovio.network.ui.vpn.select

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.R
import java.util.concurrent.TimeUnit

abstract class SelectUserModel : EpoxyModelWithHolder<SelectUserModel.SelectUserHolder>() {

    /**
     * When this is 0, bind loads the avatar from avatarUrl with a color tied to name. Any other
     * value is set directly as the image resource.
     */
    @DrawableRes
    @JvmField
    var iconRes: Int = 0 // 为0则根据avatarUrl和name绘制，否则使用iconRes

    @JvmField
    var name: String = ""

    @JvmField
    var avatarUrl: String = ""

    @JvmField
    var email = ""

    @JvmField
    var checked = false

    var listener: CheckedChangeListener? = null

    /**
     * Holders are recycled, so every view is rewritten here. Nothing from a previous row's data
     * should stay visible.
     */
    override fun bind(holder: SelectUserHolder) {
        super.bind(holder)
        if (iconRes == 0) {
            val request = ImageRequests.instance.fromUrl(avatarUrl)
            request.withColor(name)
            request.into(holder.ivAvatar)
        } else {
            holder.ivAvatar.setImageResource(iconRes)
        }

        holder.tvName.text = name
        holder.tvEmail.text = email
        // An empty email hides the line entirely (GONE) rather than leaving a blank gap.
        holder.tvEmail.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        // The old listener is detached before isChecked is set. Otherwise restoring a recycled
        // row's state would fire the previous row's listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(isChecked)
        }
        holder.cbCheck.isEnabled = true
        // Row clicks are throttled to one per 1500 ms. toggle() goes through the checkbox
        // listener, so a row tap reaches onCheckedChanged exactly like tapping the box.
        RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
            holder.cbCheck.toggle()
        }
    }

    class SelectUserHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(R.id.ivAvatar)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val tvName by bind<TextView>(R.id.tvName)
        val tvEmail by bind<TextView>(R.id.tvEmail)
    }

    interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
