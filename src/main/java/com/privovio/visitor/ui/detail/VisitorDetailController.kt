/*
 * Builds the Epoxy models for a visitor detail list from a single Visitor passed to setVisitor.
 * buildContentModels adds a header, then either a read-only schedule or a read-only period with an
 * optional time-zone prompt, then the visitor's lower section and a spacer. The visitor, context
 * and credentialNameUtil are lateinit, so the caller must assign them before models are built.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.data.local.CredentialNameUtil
import com.privovio.visitor.ui.add.TimeZonePromptModel
import com.privovio.visitor.ui.base.TimeItemModel
import com.privovio.visitor.ui.base.VisitScheduleViewModel

class VisitorDetailController : MultiStatusController() {
    private lateinit var visitor: Visitor

    lateinit var credentialNameUtil: CredentialNameUtil
    lateinit var context: Context

    /**
     * Listener for the header's call action; while it is null, the click does nothing.
     */
    var callback: Callback? = null

    override fun buildContentModels() {
        val hasSchedule = !TextUtils.isEmpty(visitor.schedule_id)
        // start_time and end_time are seconds, scaled to milliseconds for the clock, and both
        // bounds are exclusive; null counts as 0, so a missing end_time makes this false. E.g.
        // start 1000 and end 2000 give the window 1,000,000 to 2,000,000 ms.
        val inInterval = (visitor.start_time ?: 0L) * 1000 < System.currentTimeMillis() && System.currentTimeMillis() < (visitor.end_time ?: 0L) * 1000

        VisitorDetailHeaderModel().apply {
            id("header")
            name(NameUtils.joinName(visitor.first_name, visitor.last_name))
            isSchedule(hasSchedule)
            // The flag is set only for a visitor with a schedule id whose window contains the
            // current moment.
            isScheduleBeDate(hasSchedule && inInterval)
            status(visitor.status ?: 1)
            mobilePhone(visitor.mobile_phone ?: "")
            company(visitor.visitor_company ?: "")
            callClicked {
                callback?.onVisitorClick(visitor = visitor)
            }
        }.addTo(this)
        // A schedule detail replaces the plain period, and the time-zone prompt is added only in
        // the period branch when time_zone is set.
        if (visitor.schedule_detail != null) {
            VisitScheduleViewModel().apply {
                id("schedule")
                setSchedule2(visitor.schedule_detail)
                setStartTime3(visitor.start_time ?: 0)
                setEndTime2(visitor.end_time ?: 0)
                setStartTimeClick { }
                setEndTimeClick { }
                setIsEditable(false)
            }.addTo(this)
        } else {
            TimeItemModel().apply {
                id("period")
                setStartTime(visitor.start_time ?: 0)
                setFinishTime(visitor.end_time ?: 0)
                setStartTimeClick { }
                setFinishTimeClick { }
                setEditable(false)
            }.addTo(this)

            visitor.time_zone?.let {
                TimeZonePromptModel().apply {
                    id("time zone prompt")
                    timeZone(it)
                }.addTo(this)
            }
        }
        timber.log.Timber.d("visitor ${visitor.hashCode()}")
        VisitorDetailBottomModel().apply {
            id("bottom")
            visitor(visitor)
        }.addTo(this)
        SpaceEpoxyModel().apply {
            id("bottom space")
            // 30 dp are converted to pixels with the controller's context, which must be set
            // before the build.
            setHeight(AppUtils.dpToPixels(context, 30f))
        }.addTo(this)
    }

    fun setVisitor(visitor: Visitor) {
        this.visitor = visitor
        showContent(true)
    }



    interface Callback {
        fun onVisitorClick(visitor: Visitor)

    }

}
