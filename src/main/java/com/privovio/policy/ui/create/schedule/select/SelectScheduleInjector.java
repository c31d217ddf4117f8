/*
 * Static helpers that write a SelectScheduleActivity's fields directly: the list controller, the
 * view-model factory, and a String parameter that is stored in scheduleId.
 */
package com.privovio.policy.ui.create.schedule.select;

public final class SelectScheduleInjector {
    public static void injectController(SelectScheduleActivity instance, SelectScheduleController controller) {
        instance.controller = controller;
    }

    public static void injectName(SelectScheduleActivity instance, String name) {
        instance.scheduleId = name;
    }

    public static void injectListener(SelectScheduleActivity instance, SelectScheduleViewModel.ViewModelFactory listener) {
        instance.viewModelFactory = listener;
    }
}
