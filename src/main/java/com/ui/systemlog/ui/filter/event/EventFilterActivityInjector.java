/*
 * Static setters that place dependencies into an EventFilterActivity's fields: the user chooser
 * dialog provider, the Epoxy controller and the filter manager. Each one writes a single field
 * directly, so those fields must be visible from this package.
 */
package com.ui.systemlog.ui.filter.event;

import app.user.chooser.UserChooserDialogProvider;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;

public final class EventFilterActivityInjector {
    public static void injectService(EventFilterActivity obj, UserChooserDialogProvider user_chooser_dialog_provider) {
        obj.chooseUserService = user_chooser_dialog_provider;
    }

    public static void injectController(EventFilterActivity obj, EventFilterController epoxyController) {
        obj.controller = epoxyController;
    }

    public static void injectFilterRepository(EventFilterActivity obj, SystemLogFilterManager systemLogFilterManager) {
        obj.manager = systemLogFilterManager;
    }
}
