package com.ui.location.ui.choose.door

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.Door

/**
 * Holds the loaded and filtered building lists and the request states that ChooseDoorFragment
 * renders. searchBuildings is read only while isSearchMode is true, and confirmRequest carries the
 * doors picked for confirmation.
 */
data class ChooseDoorViewState(
    val buildingsRequest: Async<List<Building>> = Uninitialized,
    val buildings: List<Building> = emptyList(),
    val isSearchMode: Boolean = false,
    val confirmRequest: Async<ArrayList<Door>> = Uninitialized,
    val update: Boolean = true,
    val isSearchLoading: Boolean = false,
    val searchBuildings: List<Building> = emptyList()
) : MvRxState
