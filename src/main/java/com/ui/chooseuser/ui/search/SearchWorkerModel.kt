/*
 * Epoxy model for one worker row in the search results. bind loads the avatar from the worker's
 * URL, passing the worker's name fields to the image request, then fills in the name and email
 * text and sends row taps to clickListener. Both attributes are lateinit and must be set before
 * bind.
 */
package com.ui.chooseuser.ui.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.chooseuser.R
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SearchWorkerModel : EpoxyModelWithHolder<SearchWorkerModel.SearchWorkerHolder>() {

    @EpoxyAttribute
    lateinit var worker: SimpleWorkerInfo

    @EpoxyAttribute
    @set:JvmName("updateClickListener")
    lateinit var clickListener: () -> Unit

    override fun bind(holder: SearchWorkerHolder) {
        super.bind(holder)
        ImageRequests.instance
            .fromUrl(worker.workerAvatar)
            .apply {
                withName(worker.showFirstName)
                withInitials(worker.showLastName)
                withColor(worker.showName)
                into(holder.ivAvatar)
            }
        holder.tvName.text = worker.showName
        holder.tvMail.text = worker.workerEmail
        // The listener is set again on every bind, so a recycled holder never keeps the previous
        // worker's action.
        holder.itemView.setOnClickListener { clickListener.invoke() }
    }

    class SearchWorkerHolder : BaseEpoxyHolder() {

        val ivAvatar by bindId<ImageView>(R.id.ivAvatar)

        val tvName by bindId<TextView>(R.id.tvName)

        val tvMail by bindId<TextView>(R.id.tvMail)

        val divider by bindId<View>(R.id.divider)

    }

}
