/*
 * Provides the MessageCatalog that NotificationFragmentModule makes from a NotificationFragment,
 * which it takes from the given provider.
 */
package com.ui.notification.ui;

import com.privovio.data.models.notification.MessageCatalog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCatalogFactory implements Factory<MessageCatalog> {
    private final NotificationFragmentModule module;

    private final Provider<NotificationFragment> fragmentProvider;

    public MessageCatalogFactory(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MessageCatalog get() {
        // Each get asks the provider for the fragment again and calls the module anew, so nothing
        // is cached here.
        return module.provideMessageCatalog(fragmentProvider.get());
    }

    public static MessageCatalogFactory create(NotificationFragmentModule module, Provider<NotificationFragment> fragmentProvider) {
        return new MessageCatalogFactory(module, fragmentProvider);
    }
}
