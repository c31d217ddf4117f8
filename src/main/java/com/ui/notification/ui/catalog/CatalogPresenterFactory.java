/*
 * Builds CatalogPresenter objects in two stages: it constructs the presenter with only the view,
 * then assigns prefs, settings, context and string through CatalogPresenterMembersInjector. Every
 * get() call asks each provider again, so whether presenters share those values depends on how the
 * providers are bound. Because the four field assignments happen after the constructor returns,
 * the presenter's constructor cannot use any of them.
 */
package com.ui.notification.ui.catalog;

import android.content.Context;

import com.ui.notification.factory.NotificationPrefs;

import app.core.common.config.ConfigStore;

import javax.inject.Provider;

public final class CatalogPresenterFactory implements dagger.internal.Factory<CatalogPresenter> {
    private final Provider<CatalogView> viewProvider;
    private final Provider<NotificationPrefs> prefsProvider;
    private final Provider<ConfigStore> settingsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<String> stringProvider;

    public CatalogPresenterFactory(Provider<CatalogView> viewProvider, Provider<NotificationPrefs> prefsProvider, Provider<ConfigStore> settingsProvider, Provider<Context> contextProvider, Provider<String> stringProvider) {
        this.viewProvider = viewProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public CatalogPresenter get() {
        // Only the view is given to the constructor, so the other four fields hold their defaults
        // until the assignments below run.
        CatalogPresenter instance = newInstance(viewProvider.get());
        CatalogPresenterMembersInjector.injectPrefs(instance, prefsProvider.get());
        CatalogPresenterMembersInjector.injectSettings(instance, settingsProvider.get());
        CatalogPresenterMembersInjector.injectContext(instance, contextProvider.get());
        CatalogPresenterMembersInjector.injectString(instance, stringProvider.get());
        return instance;
    }

    /**
     * Static entry point that only wraps the constructor and keeps the same provider order: view,
     * prefs, settings, context, string.
     */
    public static CatalogPresenterFactory create(Provider<CatalogView> viewProvider, Provider<NotificationPrefs> prefsProvider, Provider<ConfigStore> settingsProvider, Provider<Context> contextProvider, Provider<String> stringProvider) {
        return new CatalogPresenterFactory(viewProvider, prefsProvider, settingsProvider, contextProvider, stringProvider);
    }

    /**
     * Creates a presenter with the view alone and injects no fields; callers of this method must
     * set the other dependencies themselves.
     */
    public static CatalogPresenter newInstance(CatalogView view) {
        return new CatalogPresenter(view);
    }
}
