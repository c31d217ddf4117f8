/*
 * Dagger factory for the catalog list's message-type String; each get asks
 * NotificationCatalogFragmentModule.provideTitle for the value of the current fragment.
 */
package com.ui.notification.ui.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTitleFactory implements Factory<String> {
    private final NotificationCatalogFragmentModule module;

    private final Provider<NotificationCatalogFragment> fragmentProvider;

    public CatalogTitleFactory(NotificationCatalogFragmentModule module,
            Provider<NotificationCatalogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // it never reaches the presenter.
        return Preconditions.checkNotNull(module.provideTitle(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CatalogTitleFactory create(NotificationCatalogFragmentModule module,
            Provider<NotificationCatalogFragment> fragmentProvider) {
        return new CatalogTitleFactory(module, fragmentProvider);
    }
}
