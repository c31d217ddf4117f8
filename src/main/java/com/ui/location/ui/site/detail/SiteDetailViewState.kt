/*
 * Holds the immutable state of the site detail screen: the building being edited, the user's
 * edits, the floors and admins both as loaded and as edited, and the progress of the save request.
 */
package com.ui.location.ui.site.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.Building
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.SiteAdmin
import java.util.Locale

data class SiteDetailViewState(
    val building: Building,
    val siteName: String = "",
    val category: String = "",
    val located: String = "",
    val timeZone: String = "",
    val countryCode: String = Locale.getDefault().country.uppercase(Locale.getDefault()),
    val floors: List<AddFloor> = emptyList(),
    val defaultFloors: List<AddFloor> = emptyList(),
    val daySchedule: DaySchedule? = null,
    val defaultAdmin: List<SiteAdmin> = emptyList(),
    val admins: List<SiteAdmin> = emptyList(),
    val addSiteRequest: Async<Boolean> = Uninitialized,
    val update: Boolean = false,
    val finish: Boolean = false
) : MvRxState {
    /**
     * The fragment's arguments supply only the building. Every edit field starts at its default,
     * and countryCode starts as the device locale's country, uppercased.
     */
    constructor(args: SiteDetailFragment.Arguments) : this(building = args.info)
}
