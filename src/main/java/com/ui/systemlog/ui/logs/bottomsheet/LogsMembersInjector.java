/*
 * Assigns dependencies into a LogFragmentFactory's fields: one static method sets its view-model
 * factory, the other its LogsController, replacing any earlier value.
 */
package com.ui.systemlog.ui.logs.bottomsheet;

import com.ui.systemlog.ui.logs.LogsController;

public final class LogsMembersInjector {
    public static void injectPresenterFactory(LogFragmentFactory instance,
            LogsViewModel.ViewModelFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }

    public static void injectLogsController(LogFragmentFactory instance, LogsController logsController) {
        instance.controller = logsController;
    }
}
