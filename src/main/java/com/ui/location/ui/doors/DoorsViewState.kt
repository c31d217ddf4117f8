/*
 * Immutable MvRx state holding a loading flag, a building list and the Async status of the
 * building request.
 */
package com.ui.location.ui.doors

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Building

data class DoorsViewState(
    val showLoading: Boolean = false,
    val buildings: List<Building> = emptyList(),
    val buildingRequest: Async<List<Building>> = Uninitialized,
) : MvRxState
