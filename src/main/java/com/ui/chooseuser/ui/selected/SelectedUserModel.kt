/*
 * Renders one worker row in an Epoxy list with an avatar, a name and a check box, and reports
 * check changes to a listener set by the caller. For an enabled worker, ticking the box or tapping
 * the whole row changes the check state. A row tap goes through ToggleConsumer, which toggles the
 * box and so fires the same listener. A disabled worker only shows the stored state. unbind
 * detaches the check listener.
 */
package com.ui.chooseuser.ui.selected

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.ui.chooseuser.ChooseUserDrawables
import com.ui.chooseuser.ChooseUserIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.util.concurrent.TimeUnit

abstract class SelectedUserModel: EpoxyModelWithHolder<SelectedUserModel.ViewHolder>() {

    /**
     * Must be set before bind runs; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var worker: SimpleWorkerInfo

    /**
     * Java callers see the setter as updateChecked. The value is only read in bind, and a check
     * change does not write back to it.
     */
    @set:JvmName("updateChecked")
    var isChecked = false
    var listener: CheckedListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        if (worker.isEnabled) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(ChooseUserDrawables.uum_check_bg, 0, 0, 0)
            // Detach the listener first so restoring the state does not notify it
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = isChecked
            // The lambda's isChecked is the box's new state and shadows the property.
            holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckedChanged(isChecked)
            }
            holder.cbCheck.isEnabled = true
            // throttleFirst keeps only the first tap in each 1500 ms window: taps at 0, 1000 and
            // 1600 ms toggle at 0 and 1600 only.
            RxView.clicks(holder.itemView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(ToggleConsumer(holder))
        } else {
            // A disabled row gets the unable drawable and no new row-tap subscription, and the box
            // cannot be toggled.
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(ChooseUserDrawables.uum_check_unable, 0, 0, 0)
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = isChecked
            holder.cbCheck.isEnabled = false
        }

        val requestBuilder = ImageRequests.instance.fromUrl(worker.workerAvatar)
        requestBuilder.withName(worker.showFirstName)
        requestBuilder.withInitials(worker.showLastName)
        requestBuilder.withColor(worker.showName)
        requestBuilder.into(holder.ivAvatar)

        holder.tvName.text = worker.showName
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(ChooseUserIds.ivAvatar)
        val tvName by bind<TextView>(ChooseUserIds.tvName)
        val cbCheck by bind<CheckBox>(ChooseUserIds.cbCheck)
        val divider by bind<View>(ChooseUserIds.divider)
    }

    fun interface CheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
