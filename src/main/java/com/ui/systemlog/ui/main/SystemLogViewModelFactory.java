/*
 * Dagger factory that wraps the SystemLogView from its provider in a new SystemLogPresenter. Each
 * get() builds another presenter, so sharing one depends on how the binding is scoped.
 */
package com.ui.systemlog.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemLogViewModelFactory implements Factory<SystemLogPresenter> {
    private final Provider<SystemLogView> holderProvider;

    public SystemLogViewModelFactory(Provider<SystemLogView> holderProvider) {
        this.holderProvider = holderProvider;
    }

    public static SystemLogViewModelFactory create(Provider<SystemLogView> holderProvider) {
        return new SystemLogViewModelFactory(holderProvider);
    }

    public static SystemLogPresenter provideViewModel(SystemLogView holder) {
        return new SystemLogPresenter(holder);
    }

    @Override
    public SystemLogPresenter get() {
        return provideViewModel(holderProvider.get());
    }
}
