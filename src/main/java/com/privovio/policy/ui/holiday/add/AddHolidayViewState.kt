/*
 * MvRx state for the add-holiday screen, holding one HolidayFormData that defaults to its
 * no-argument value.
 */
package com.privovio.policy.ui.holiday.add

import com.airbnb.mvrx.MvRxState

data class AddHolidayViewState(
    val holiday: HolidayFormData = HolidayFormData()
) : MvRxState
