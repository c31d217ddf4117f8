/*
 * Dagger factory that supplies a UserChooserDialogProvider by calling getRouter() on the
 * EventFilterRouter it holds. get() delegates to the static provideService, which
 * Preconditions.checkNotNull guards, so a null from getRouter() fails with the message shown.
 * Nothing is cached: each get() calls getRouter() again.
 */
package com.ui.systemlog.ui.filter.event;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFilterModule_ProvideServiceFactory implements Factory<UserChooserDialogProvider> {
    private final EventFilterRouter module;

    public EventFilterModule_ProvideServiceFactory(EventFilterRouter eventFilterModule) {
        this.module = eventFilterModule;
    }

    public static EventFilterModule_ProvideServiceFactory create(EventFilterRouter eventFilterModule) {
        return new EventFilterModule_ProvideServiceFactory(eventFilterModule);
    }

    public static UserChooserDialogProvider provideService(EventFilterRouter eventFilterModule) {
        return Preconditions.checkNotNull(eventFilterModule.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserChooserDialogProvider get() {
        return provideService(this.module);
    }
}
