/*
 * Dagger factory for CatalogView; each get passes the current fragment to
 * NotificationCatalogFragmentModule.provideCatalogView.
 */
package com.ui.notification.ui.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogViewFactory implements Factory<CatalogView> {
    private final NotificationCatalogFragmentModule module;

    private final Provider<NotificationCatalogFragment> fragmentProvider;

    public CatalogViewFactory(NotificationCatalogFragmentModule module,
            Provider<NotificationCatalogFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CatalogView get() {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // the presenter never gets a null view.
        return Preconditions.checkNotNull(module.provideCatalogView(fragmentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CatalogViewFactory create(NotificationCatalogFragmentModule module,
            Provider<NotificationCatalogFragment> fragmentProvider) {
        return new CatalogViewFactory(module, fragmentProvider);
    }
}
