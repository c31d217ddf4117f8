/*
 * Builds a HolidayViewModel from the given view state alone, with no other dependencies, so each
 * create() returns a new model.
 */
package com.privovio.policy.ui.holiday.add;

public final class AddHolidayPresenterFactoryImpl implements HolidayViewModel.AssistedFactory {
    @Override // com.privovio.policy.ui.holiday.add.HolidayViewModel.AssistedFactory
    public HolidayViewModel create(AddHolidayViewState newState) {
        return new HolidayViewModel(newState);
    }
}
