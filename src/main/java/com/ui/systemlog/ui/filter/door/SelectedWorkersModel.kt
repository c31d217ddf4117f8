package com.ui.systemlog.ui.filter.door

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.ui.systemlog.ViewIds
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class SelectedWorkersModel : EpoxyModelWithHolder<SelectedWorkersModel.SelectedWorkersHolder>() {

    @EpoxyAttribute
    var workers = listOf<SimpleWorkerInfo>()

    /**
     * Left out of the hash; only a change in the workers list causes a rebind.
     */
    @EpoxyAttribute(hash = false)
    lateinit var callback: WorkerDeleteCallback

    override fun d6(holder: SelectedWorkersHolder) {
        super.d6(holder)
        // Clears chips from the previous bind so recycled holders do not pile up duplicates.
        holder.flexbox.removeAllViews()
        workers.forEach {
            val userView = UserView(holder.flexbox.context)
            userView.simpleWorkerInfo = it
            // Passes the worker id captured for this chip, not the clicked view.
            userView.onDeleteClickedListener = View.OnClickListener { _ ->
                callback.onWorkerDelete(it.workerId)
            }
            holder.flexbox.addView(userView)
        }
    }

    interface WorkerDeleteCallback {
        fun onWorkerDelete(workerId: String)
    }

    class SelectedWorkersHolder : BaseEpoxyHolder() {
        val flexbox by bind<FlexboxLayout>(ViewIds.flexbox)
    }
}
