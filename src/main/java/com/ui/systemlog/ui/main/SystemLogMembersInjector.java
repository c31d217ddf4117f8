/*
 * Static setters for a SystemLogActivity: injectLogRepository stores a DoorPresenterView in
 * buildingChooser, and injectFilterCallback stores the filter manager in manager.
 */
package com.ui.systemlog.ui.main;

import app.door.presenter.DoorPresenterView;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;

public final class SystemLogMembersInjector {
    public static void injectLogRepository(SystemLogActivity instance,
            DoorPresenterView buildingChooser) {
        instance.buildingChooser = buildingChooser;
    }

    public static void injectFilterCallback(SystemLogActivity instance,
            SystemLogFilterManager filterManager) {
        instance.manager = filterManager;
    }
}
