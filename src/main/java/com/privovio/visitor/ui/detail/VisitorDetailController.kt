package com.privovio.visitor.ui.detail

import android.content.Context
import android.text.TextUtils
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.data.local.CredentialNameUtil
import com.privovio.visitor.ui.add.timeZonePrompt
import com.privovio.visitor.ui.base.scheduleItem
import com.privovio.visitor.ui.base.timeItem

class VisitorDetailController : MultiStatusController() {
    private lateinit var visitor: Visitor

    lateinit var credentialNameUtil: CredentialNameUtil
    lateinit var context: Context

    var callback: Callback? = null

    override fun buildContentModels() {
        // start_time and end_time are in seconds and are multiplied by 1000 to compare with
        // milliseconds; a null bound counts as 0, so a null end_time makes inInterval false.
        val hasSchedule = !TextUtils.isEmpty(visitor.schedule_id)
        // Both bounds are exclusive, so a visitor is not active at exactly the start or end
        // millisecond.
        val inInterval = (visitor.start_time ?: 0L) * 1000 < System.currentTimeMillis() && System.currentTimeMillis() < (visitor.end_time ?: 0L) * 1000

        profileData {
            id("header")
            name(NameUtils.joinName(visitor.first_name, visitor.last_name))
            hasSchedule(hasSchedule)
            // Active only when a schedule id is present and the current time lies inside the visit
            // window.
            active(hasSchedule && inInterval)
            // A null status is shown as 1.
            status(visitor.status ?: 1)
            phone(visitor.mobile_phone ?: "")
            company(visitor.visitor_company ?: "")
            onClick {
                callback?.onVisitorClick(visitor = visitor)
            }
        }
        // A visitor with a schedule detail shows the schedule item; otherwise the plain period
        // item is shown, plus a time zone prompt when a time zone is set.
        if (visitor.schedule_detail != null) {
            scheduleItem {
                id("schedule")
                scheduleDetail(visitor.schedule_detail)
                start(visitor.start_time ?: 0)
                end(visitor.end_time ?: 0)
                onClickFirst { }
                onClickSecond { }
                collapsible(false)
            }
        } else {
            timeItem {
                id("period")
                startTime(visitor.start_time ?: 0)
                endTime(visitor.end_time ?: 0)
                onClickThird { }
                onClickFourth { }
                collapsible(false)
            }

            visitor.time_zone?.let {
                timeZonePrompt {
                    id("time zone prompt")
                    timeZone(it)
                }
            }
        }
        timber.log.Timber.d("visitor ${visitor.hashCode()}")
        dashboardFragment {
            id("bottom")
            visitor(visitor)
        }
        spaceModel {
            id("bottom space")
            height(AppUtils.dpToPixels(context, 30f))
        }
    }

    /**
     * The visitor must be set before the first build, since buildContentModels reads the lateinit
     * field.
     */
    fun setVisitor(visitor: Visitor) {
        this.visitor = visitor
        showContent(true)
    }



    interface Callback {
        fun onVisitorClick(visitor: Visitor)

    }

}
