/*
 * Screen state holding the listed time zones, a loading flag starting true and a failure flag.
 */
package com.privovio.visitor.ui.select

import com.airbnb.mvrx.MvRxState

data class SelectedTimeZoneViewState(
    val items: List<CountryTimeZone> = listOf(),
    val isLoading: Boolean = true,
    val isFail: Boolean = false,
) : MvRxState
