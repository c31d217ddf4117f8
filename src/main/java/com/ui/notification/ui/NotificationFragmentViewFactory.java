/*
 * Dagger factory that supplies the fragment itself as NotificationFragmentView through
 * NotificationFragmentModule.provideView; each get takes the current fragment from its provider.
 */
package com.ui.notification.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFragmentViewFactory implements Factory<NotificationFragmentView> {
    private final NotificationFragmentModule module;

    private final Provider<NotificationFragment> fragmentProvider;

    public NotificationFragmentViewFactory(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public NotificationFragmentView get() {
        // When both come from the same fragment provider, the presenter's view and fragment
        // arguments are one and the same instance.
        return module.provideView(fragmentProvider.get());
    }

    public static NotificationFragmentViewFactory create(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        return new NotificationFragmentViewFactory(module, fragmentProvider);
    }
}
