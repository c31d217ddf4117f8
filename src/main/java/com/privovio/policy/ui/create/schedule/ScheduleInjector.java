/*
 * Writes the given assisted factory straight into a SetScheduleFragment's viewModelFactory field.
 */
package com.privovio.policy.ui.create.schedule;

public final class ScheduleInjector {
    public static void injectListener(SetScheduleFragment instance, SetScheduleViewModel.ScheduleViewModelAssistedFactory listener) {
        instance.viewModelFactory = listener;
    }
}
