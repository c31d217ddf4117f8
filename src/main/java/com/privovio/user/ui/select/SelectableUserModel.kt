/*
 * Renders one user row in a selection list: avatar, name, optional email and a checkbox. Epoxy
 * fills the attribute fields, and bind copies them onto the holder's views. Because isCheckable is
 * a fixed true, bind always shows the checkbox. Checkbox changes go to checkedListener, and row
 * taps toggle the checkbox through ToggleConsumer, which leads to the same listener.
 */
package com.privovio.user.ui.select

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = LayoutIds.user_selectable_user_item)
abstract class SelectableUserModel : EpoxyModelWithHolder<SelectableUserModel.Holder>() {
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
    @DrawableRes
    @JvmField
    var avatarResId: Int = 0

    @EpoxyAttribute
    @JvmField
    var isChecked: Boolean = false

    @EpoxyAttribute
    @JvmField
    var checkedListener: CheckedChangeListener? = null

    @EpoxyAttribute
    @JvmField
    var clickAction: (() -> Unit)? = null

    /**
     * Not an Epoxy attribute and not overridable, so every instance is checkable.
     */
    val isCheckable: Boolean = true

    /**
     * Gets the checkbox's new state after each change, whether it comes from tapping the box or
     * from a row tap.
     */
    interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A resource id of 0 means no drawable was given, so the avatar is loaded from avatarUrl,
        // with name passed to the request's withColor.
        if (avatarResId != 0) {
            holder.ivAvatar.setImageResource(avatarResId)
        } else {
            val request = ImageRequests.instance.fromUrl(avatarUrl)
            request.withColor(name)
            request.into(holder.ivAvatar)
        }
        holder.tvName.text = name
        holder.tvEmail.text = email
        // Rows with an empty email hide the email line instead of showing a blank.
        holder.tvEmail.isVisible = email.isNotEmpty()
        if (isCheckable) {
            holder.cbCheck.isVisible = true
            // The listener is cleared before isChecked is set, so binding a recycled row neither
            // fires the previous model's listener nor reports the bound state as a user change.
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = isChecked
            holder.cbCheck.setOnCheckedChangeListener { _, checked ->
                checkedListener?.onCheckedChanged(checked)
            }
            holder.cbCheck.isEnabled = true
            // Tapping the row toggles the checkbox, at most once per 1.5 seconds
            RxView.clicks(holder.itemView)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(ToggleConsumer(holder))
        } else {
            holder.cbCheck.isVisible = false
            holder.itemView.setOnClickListener {
                clickAction?.invoke()
            }
        }
    }

    /**
     * Each view is looked up lazily by its id in the item layout.
     */
    class Holder : BaseEpoxyHolder() {
        val ivAvatar: ImageView by bind(ViewIds.ivAvatar)
        val cbCheck: CheckBox by bind(ViewIds.cbCheck)
        val tvName: TextView by bind(ViewIds.tvName)
        val tvEmail: TextView by bind(ViewIds.tvEmail)
    }

    /**
     * Calling toggle on the checkbox fires its change listener, so a row tap reaches
     * checkedListener just like a direct tap on the box.
     */
    private class ToggleConsumer(private val holder: Holder) : io.reactivex.functions.Consumer<Any> {
        override fun accept(t: Any) {
            holder.cbCheck.toggle()
        }
    }
}
