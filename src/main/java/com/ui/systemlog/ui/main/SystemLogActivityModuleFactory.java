/*
 * Dagger factory that supplies a SystemLogView by taking the activity from its provider and
 * returning that same activity cast to SystemLogView. The module's asSystemLogView is called, but
 * its return value is ignored.
 */
package com.ui.systemlog.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemLogActivityModuleFactory implements Factory<SystemLogView> {
    private final SystemLogServices moduleProvider;

    private final Provider<SystemLogActivity> activityProvider;

    public SystemLogActivityModuleFactory(SystemLogServices moduleProvider,
            Provider<SystemLogActivity> activityProvider) {
        this.moduleProvider = moduleProvider;
        this.activityProvider = activityProvider;
    }

    public static SystemLogActivityModuleFactory create(SystemLogServices moduleProvider,
            Provider<SystemLogActivity> activityProvider) {
        return new SystemLogActivityModuleFactory(moduleProvider, activityProvider);
    }

    public static SystemLogView provideActivityHolder(SystemLogServices moduleProvider,
            SystemLogActivity activity) {
        moduleProvider.asSystemLogView(activity);
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return (SystemLogView) activity;
    }

    @Override
    public SystemLogView get() {
        return provideActivityHolder(moduleProvider, activityProvider.get());
    }
}
