package com.ui.android.ui.dashboard.ceo

import com.privovio.data.models.log.SiteReportBean
import java.util.Comparator

// Orders sites by their total user activity, highest first.
object SiteActivityComparator : Comparator<SiteReportBean> {
    override fun compare(o1: SiteReportBean, o2: SiteReportBean): Int {
        // A missing metrics or user_activities block counts as 0, so such sites sort last.
        val o1Count = o1.metrics?.user_activities?.total ?: 0
        val o2Count = o2.metrics?.user_activities?.total ?: 0
        // Arguments are reversed to sort descending.
        return o2Count.compareTo(o1Count)
    }
}
