/*
 * Holds the site-edit screen state: the shown building list, a loading flag, and the Async status
 * of the list fetch and of the delete request, both of which start Uninitialized.
 */
package com.ui.location.ui.site.edit

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Building

data class SiteEditViewState constructor(val showLoading: Boolean = false,
                                         val buildings: List<Building> = emptyList(),
                                         val buildingRequest: Async<List<Building>> = Uninitialized,
                                         val deleteRequest: Async<JsonResult<Void?>> = Uninitialized
) : MvRxState
