/*
 * Renders a horizontal strip of capture logs inside one Epoxy list item, plus a view-all link. On
 * each bind, the outer model wires its holder's RecyclerView to a nested controller and hands that
 * controller logList. The controller gets the log service through Router and asks it for one item
 * model per log. Taps go back through the optional CaptureCallback: the view-all link calls
 * onViewAllClicked, and each item's done listener calls onCaptureClicked with its own log.
 */
package com.ui.access.ui.capture

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.router.Router
import app.logs.LogApi
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.AccessIds
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class CaptureListModel : EpoxyModelWithHolder<CaptureListModel.CaptureHolder>() {
    var logList: List<LogSource> = listOf()

    var callback: CaptureCallback? = null

    private val controller = CaptureController()

    override fun bind(holder: CaptureHolder) {
        super.bind(holder)
        holder.rvList.layoutManager = LinearLayoutManager(holder.rvList.context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvList.adapter = controller.adapter
        // A zero change duration makes rebuilt items swap in without the change animation.
        holder.rvList.itemAnimator?.changeDuration = 0
        controller.setCapture(logList, holder.itemView.context)
        holder.tvViewAll.setOnClickListener { callback?.onViewAllClicked() }
    }

    class CaptureHolder : BaseEpoxyHolder() {
        val rvList by bind<RecyclerView>(AccessIds.rvList)
        val tvViewAll by bind<TextView>(AccessIds.tvViewAll)
    }

    inner class CaptureController : EpoxyController() {
        private var logs = listOf<LogSource>()

        /**
         * Set only in setCapture, so buildModels running before setCapture would throw because
         * this lateinit is unset.
         */
        private lateinit var systemLogService: LogApi

        override fun buildModels() {
            val total = logs.size

            // The third argument marks the last item: with three logs, only index 2 passes true.
            logs.forEachIndexed { index, log ->
                systemLogService.getCaptureModel(log, log.imgUrl, index == total - 1, CaptureItemCallback(log, total)).addTo(this)
            }
        }

        fun setCapture(logs: List<LogSource>, context: Context) {
            this.logs = logs
            systemLogService = Router.getService(LogApi::class.java, "/singleton", context)
            requestModelBuild()
        }

        inner class CaptureItemCallback(private val source: LogSource, val total: Int) : LogApi.LogDoneListener {
            override fun onDone() {
                callback?.onCaptureClicked(source)
            }

        }
    }

    interface CaptureCallback {
        fun onViewAllClicked()
        fun onCaptureClicked(source: LogSource)
    }
}
