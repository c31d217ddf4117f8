/*
 * Binds one worker row in an Epoxy list: avatar, name, email, optional keyword highlighting and a
 * checkbox. Enabled rows report checkbox changes to listener, and a click on the row toggles the
 * box, accepting at most one click per 1500 ms. Disabled rows show the model's isChecked with
 * another drawable and no listener.
 */
package com.privovio.rolemanage.ui.searchrolemember

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.privovio.basebusiness.helpers.TextHighlighter
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.rolemanage.R
import java.util.concurrent.TimeUnit

abstract class WorkerItemModel : EpoxyModelWithHolder<WorkerItemModel.ViewHolder>() {

    interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    @set:JvmName("assignWorker")
    lateinit var worker: SimpleWorkerInfo
    /**
     * This is the value shown on bind, kept apart from worker.isChecked.
     */
    var isChecked = false
    var searchKeyword: String? = null
    var listener: CheckedChangeListener? = null


    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        if (worker.isEnabled) {
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.uum_check_bg,
                0,
                0,
                0
            )
            // The listener is cleared before isChecked is set, so restoring a recycled view's
            // state does not fire the previous row's listener.
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = isChecked
            // A row click toggles the box through toggle(), which also fires this listener, so
            // listener sees both direct taps and row taps.
            holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
                listener?.onCheckedChanged(isChecked)
            }
            holder.cbCheck.isEnabled = true
           
            //限制多次点击问题
            RxView
                .clicks(holder.itemView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(CheckBoxToggler(holder))
        } else {
            // Disabled rows drop the listener and show the model's checked value.
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.uum_check_unable,
                0,
                0,
                0
            )
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = isChecked
            holder.cbCheck.isEnabled = false
        }

        val builder = ImageRequests
            .instance.fromUrl(worker.workerAvatar)
        builder.withName(worker.showFirstName)
        builder.withInitials(worker.showLastName)
        builder.withColor(worker.showName.orEmpty())

        builder.into(holder.ivAvatar)

        // Plain text is set first, so rows with no keyword, or no match, show unhighlighted text.
        holder.tvName.setText(worker.showName)
        holder.tvMail.setText(worker.workerEmail)

        val keyword = searchKeyword
        //高亮部分
        if (!keyword.isNullOrBlank()) {
            val namePair = TextHighlighter.findHighlightRange(worker.workerName, keyword)
            // A null range means the keyword was not found in workerName, and the name stays
            // plain.
            if (namePair != null) {
                TextHighlighter.highlightText(holder.tvName, worker.workerName,
                    ContextCompat.getColor(context, R.color.bright_blue),
                    namePair
                )
            }
            val emailPair = TextHighlighter.findHighlightRange(worker.workerEmail, keyword)
            if (emailPair != null) {
                TextHighlighter.highlightText(holder.tvMail, worker.workerEmail,
                    ContextCompat.getColor(context, R.color.bright_blue),
                    emailPair
                )
            }
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Removing the listener stops a recycled holder from reporting changes to this model's
        // listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(R.id.ivAvatar)
        val tvName by bind<TextView>(R.id.tvName)
        val tvMail by bind<TextView>(R.id.tvMail)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
        val divider by bind<View>(R.id.divider)
    }
}
