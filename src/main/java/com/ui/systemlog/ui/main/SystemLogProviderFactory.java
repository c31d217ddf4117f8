/*
 * Dagger factory that produces a DoorPresenterView by asking the module's resolveBuildingChooser
 * for the provided Context. Each get() fetches the Context again and calls the module again, so
 * any caching comes from how the factory is wrapped.
 */
package com.ui.systemlog.ui.main;

import android.content.Context;

import app.door.presenter.DoorPresenterView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemLogProviderFactory implements Factory<DoorPresenterView> {
    private final SystemLogServices moduleProvider;

    private final Provider<Context> contextProvider;

    public SystemLogProviderFactory(SystemLogServices moduleProvider,
            Provider<Context> contextProvider) {
        this.moduleProvider = moduleProvider;
        this.contextProvider = contextProvider;
    }

    public static SystemLogProviderFactory create(SystemLogServices moduleProvider,
            Provider<Context> contextProvider) {
        return new SystemLogProviderFactory(moduleProvider, contextProvider);
    }

    public static DoorPresenterView provideLogRepository(SystemLogServices moduleProvider,
            Context context) {
        return Preconditions.checkNotNull(moduleProvider.resolveBuildingChooser(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DoorPresenterView get() {
        return provideLogRepository(moduleProvider, contextProvider.get());
    }
}
