/*
 * Epoxy row that shows the selected workers as UserView chips in a flexbox. Each chip's delete
 * button reports that worker's id through WorkerDeleteCallback. Every bind rebuilds all the chips
 * from the current workers list.
 */
package com.ui.systemlog.ui.filter.door

import com.ui.systemlog.LayoutIds
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.ui.systemlog.ViewIds
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = LayoutIds.systemlog_door_filter_user_container_item)
abstract class SelectedWorkersModel : EpoxyModelWithHolder<SelectedWorkersModel.SelectedWorkersHolder>() {

    @EpoxyAttribute
    var workers = listOf<SimpleWorkerInfo>()

    /**
     * Excluded from the model hash, so swapping callbacks does not count as a model change.
     */
    @EpoxyAttribute(hash = false)
    @JvmField
    var callback: WorkerDeleteCallback? = null

    override fun bind(holder: SelectedWorkersHolder) {
        super.bind(holder)
        // Clearing first keeps chips from piling up when a holder is bound again.
        holder.flexbox.removeAllViews()
        workers.forEach {
            val userView = UserView(holder.flexbox.context)
            userView.setSimpleWorkerInfo(it)
            // The lambda captures this worker, so each chip reports its own id; with a null
            // callback the tap does nothing.
            userView.setOnDeleteClickedListener(View.OnClickListener { _ ->
                callback?.onWorkerDelete(it.workerId)
            })
            holder.flexbox.addView(userView)
        }
    }

    /**
     * Receives the id of the worker whose delete button was tapped.
     */
    interface WorkerDeleteCallback {
        fun onWorkerDelete(workerId: String)
    }

    class SelectedWorkersHolder : BaseEpoxyHolder() {
        val flexbox by bind<FlexboxLayout>(ViewIds.flexbox)
    }
}
