package com.privovio.policy.ui.holiday.add

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.permission.Holiday

/**
 * Holds the add/edit holiday form; check() tells what is wrong with it, if anything.
 */
class HolidayViewModel(initialState: AddHolidayViewState) : BaseViewModel<AddHolidayViewState>(initialState) {

    /**
     * Starts the form from an existing holiday (editing); null keeps the empty form.
     */
    fun setHoliday(holiday: Holiday?) {
        if (holiday != null) {
            setState { copy(holiday = HolidayFormData.from(holiday)) }
        }
    }

    fun setName(name: String) = setState { copy(holiday = holiday.copy(name = name)) }

    /**
     * A start after the current end moves the end to the start.
     */
    fun setStartDate(date: Long) = setState {
        val end = holiday.endDate
        copy(holiday = holiday.copy(startDate = date, endDate = if (end == null || end < date) date else end))
    }

    fun setEndDate(date: Long) = setState { copy(holiday = holiday.copy(endDate = date)) }

    fun setRepeat(repeat: Boolean) = setState { copy(holiday = holiday.copy(repeat = repeat)) }

    /**
     * The first problem of the form, or null when it can be saved.
     */
    fun check(form: HolidayFormData): Problem? = when {
        form.name.isBlank() -> Problem.NAME_EMPTY
        form.startDate == null -> Problem.DATE_EMPTY
        form.endDate != null && form.endDate < form.startDate -> Problem.END_BEFORE_START
        else -> null
    }

    enum class Problem { NAME_EMPTY, DATE_EMPTY, END_BEFORE_START }

    interface AssistedFactory {
        fun create(newState: AddHolidayViewState): HolidayViewModel
    }

    companion object : MvRxViewModelFactory<HolidayViewModel, AddHolidayViewState> {
        override fun create(viewModelContext: ViewModelContext, state: AddHolidayViewState): HolidayViewModel {
            val activity = (viewModelContext as ActivityViewModelContext).activity<AddHolidayActivity>()
            return activity.viewModelFactory.create(state).apply { setHoliday(activity.holiday) }
        }
    }
}
