/*
 * Holds the immutable MvRx state for adding a site. Form fields default to the JVM's default time
 * zone and the upper-cased default-locale country. It also holds the floor and admin lists, a day
 * schedule, and two request results that start as Uninitialized until their calls begin.
 */
package com.ui.location.ui.site.add

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.EditSiteAdminResult
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.SiteAdmin
import com.ui.location.ui.site.SiteType
import java.util.Locale
import java.util.TimeZone

data class SiteAddViewState(
    val siteName: String = "",
    val category: String = SiteType.OFFICE.value,
    val located: String = "",
    val timeZone: String = TimeZone.getDefault().id,
    val countryCode: String = Locale.getDefault().country.toUpperCase(),
    val floors: List<AddFloor> = listOf(),
    val admins: List<SiteAdmin> = listOf(),
    val daySchedule: DaySchedule = DaySchedule().apply {
        /**
         * The default schedule covers the whole day, from 00:00 through 23:59.
         */
        setStartTime(0, 0)
        setEndTime(23, 59)
    },
    val addSiteRequest: Async<JsonResult<List<Building>>> = Uninitialized,
    val postSiteAdminRequest: Async<JsonResult<EditSiteAdminResult>> = Uninitialized,
    val update: Boolean = false
) : MvRxState
