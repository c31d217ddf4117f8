/*
 * An Epoxy row model shows an avatar, a name, an optional email and channel, and a checkbox. The
 * avatar comes from either a drawable resource or a URL. bind copies the attributes into the
 * Holder's views and sets the checkbox from checked while its listener is detached. It then
 * forwards later user toggles to the CheckedChangeListener. Taps anywhere on the row toggle the
 * checkbox through a throttled click stream, so row taps reach the listener by the same path as
 * direct checkbox taps.
 */
package com.privovio.network.ui.wifi.select

import com.privovio.network.R
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.ViewIds
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = R.layout.network_wifi_user_selete_item)
abstract class CheckableRow : EpoxyModelWithHolder<CheckableRow.Holder>() {

    /**
     * Zero means there is no drawable, and bind then loads avatarUrl instead.
     */
    @EpoxyAttribute
    @DrawableRes
    var imageResId: Int = 0

    @EpoxyAttribute
    @JvmField
    var hideChannel: Boolean = false

    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    @EpoxyAttribute
    var listener: CheckedChangeListener? = null

    @EpoxyAttribute
    @JvmField
    var name: String = ""

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var email: String = ""

    @EpoxyAttribute
    @JvmField
    var channel: String = ""


    override fun bind(holder: Holder) {
        super.bind(holder)

        // Group rows pass a non-zero icon and get the resource; worker rows pass zero and get a
        // URL request, with name handed to withColor.
        if (imageResId == 0) {
            ImageRequests.instance.fromUrl(avatarUrl).apply {
                withColor(name)
            }.into(holder.ivAvatar)

        } else {
            holder.ivAvatar.setImageResource(imageResId)
        }

        holder.tvName.text = name
        holder.tvChannel.text = channel
        holder.tvEmail.text = email


        // An empty email hides the line entirely rather than leaving a blank gap.
        holder.tvEmail.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        holder.tvChannel.visibility = if (hideChannel) View.GONE else View.VISIBLE
        // The old listener is detached before isChecked is set, because a recycled holder keeps
        // the previous row's listener; restoring the bound value would otherwise report a change
        // to the wrong user.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // With no listener, the toggle only changes the checkbox on screen.
                listener?.onCheckedChange(isChecked)
            }
        })
        holder.cbCheck.setEnabled(true)
        // Taps on the whole row toggle the checkbox, rate-limited to 1.5 seconds
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView).throttleFirst(
            1500L,
            TimeUnit.MILLISECONDS
        ).subscribe(HolderClickObserver<Any>(holder))
    }

    /**
     * toggle() fires the checkbox's OnCheckedChangeListener, so a row tap reaches the model's
     * listener exactly like a direct checkbox tap.
     */
    private class HolderClickObserver<T>(val holder: Holder) : Consumer<Any> {
        override fun accept(t: Any) {
            holder.cbCheck.toggle()
        }
    }

    /**
     * Each view is looked up by its ViewIds entry, and all five must exist in the row layout.
     */
    class Holder : BaseEpoxyHolder() {
        val ivAvatar: ImageView by bind(ViewIds.ivAvatar)
        val cbCheck: CheckBox by bind(ViewIds.cbCheck)
        val tvName: TextView by bind(ViewIds.tvName)
        val tvEmail: TextView by bind(ViewIds.tvEmail)
        val tvChannel: TextView by bind(ViewIds.tvChannel)
    }

    interface CheckedChangeListener {
        fun onCheckedChange(isChecked: Boolean)
    }

}
