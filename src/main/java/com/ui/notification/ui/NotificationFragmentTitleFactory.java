/*
 * Dagger factory for the message type String. Each get asks the module to read
 * EXTRA_NOTIFICATION_MSG_TYPE from the fragment the provider returns, and the module gives "all"
 * when the arguments or that extra are missing.
 */
package com.ui.notification.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFragmentTitleFactory implements Factory<String> {
    private final NotificationFragmentModule module;

    private final Provider<NotificationFragment> fragmentProvider;

    public NotificationFragmentTitleFactory(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // No null check here, unlike the catalog factories; provideTitle falls back to "all"
        // instead of null.
        return module.provideTitle(fragmentProvider.get());
    }

    public static NotificationFragmentTitleFactory create(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        return new NotificationFragmentTitleFactory(module, fragmentProvider);
    }
}
