/*
 * Binds one worker into a recycled row. The checkbox is first set from checkedState without
 * notifying anyone, and its listener is attached only after that. From then on, ticking the box or
 * tapping the row reports the change through the listener. The avatar is requested from the
 * worker's URL, with names to fall back on. unbind detaches the checkbox listener so the next row
 * bound to the holder starts clean.
 */
package com.ui.chooseuser.ui

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.ChooseUserIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * Row of the chooser's user list (UserItemModel2 is its generated model): the worker's avatar and
 * name and a checkbox whose user-driven changes go to [onCheckedChangeListener].
 */
abstract class UserItemBaseModel : EpoxyModelWithHolder<UserItemBaseModel.UserItemHolder>() {

    @JvmField
    var worker: SimpleWorkerInfo? = null

    var checkedState = false

    var onCheckedChangeListener: CheckedChangeListener? = null

    /** The text the row was found by; the row shows the name either way. */
    var searchKey: String? = null

    override fun bind(holder: UserItemHolder) {
        super.bind(holder)
        // A null worker leaves the row as it was last bound.
        val info = worker ?: return
        holder.tvName.text = info.showName
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checkedState
        // A disabled checkbox can't be ticked directly, and the row tap below checks the same
        // flag, so that worker's state can't change from this row.
        holder.cbCheck.isEnabled = info.isEnabled
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener?.onCheckedChanged(isChecked)
        }
        // toggle() flips the box while the listener is attached, so a row tap reaches
        // onCheckedChangeListener just like a direct tick.
        holder.itemView.setOnClickListener {
            if (holder.cbCheck.isEnabled) holder.cbCheck.toggle()
        }
        // The avatar request also gets the first name, the last name as initials and the full name
        // for the colour.
        val requestBuilder = ImageRequests.instance.fromUrl(info.workerAvatar)
        requestBuilder.withName(info.showFirstName)
        requestBuilder.withInitials(info.showLastName)
        requestBuilder.withColor(info.showName)
        requestBuilder.into(holder.ivAvatar)
    }

    override fun unbind(holder: UserItemHolder) {
        super.unbind(holder)
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class UserItemHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(ChooseUserIds.ivAvatar)
        val tvName by bind<TextView>(ChooseUserIds.tvName)
        val cbCheck by bind<CheckBox>(ChooseUserIds.cbCheck)
    }

    interface CheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
