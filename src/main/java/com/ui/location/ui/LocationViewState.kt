/*
 * Holds the immutable MvRx state for a building list: a loading flag, a checked name, the loaded
 * buildings and the status of their request.
 */
package com.ui.location.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Building

data class LocationViewState(
    val showLoading: Boolean = false,
    val checkedName: String? = null,
    val buildings: List<Building> = emptyList(),
    val buildingRequest: Async<List<Building>> = Uninitialized
) : MvRxState
