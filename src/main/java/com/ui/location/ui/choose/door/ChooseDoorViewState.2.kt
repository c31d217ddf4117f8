/*
 * Holds the immutable MvRx state for choosing a door: the building list request and its result, a
 * search mode flag with its own loading flag and results, and the confirm request that yields
 * doors.
 */
package com.ui.location.ui.choose.door

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.Door

data class ChooseDoorViewState(val buildingsRequest: Async<List<Building>> = Uninitialized,
                               val buildings: List<Building> = emptyList(),
                               val isSearchMode:Boolean = false,
                               val confirmRequest: Async<ArrayList<Door>> = Uninitialized,
                               val update: Boolean = false,
                               val isSearchLoading:Boolean = false,
                               val searchBuildings: List<Building> = emptyList()) : MvRxState
